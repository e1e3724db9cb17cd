/*
 * Lists downloadable frame packs from a server and lets the user install, update or open them,
 * with each download gated behind a rewarded video ad. getMoreappApi posts the package name and a
 * category to the frame service and keeps only items whose titles resolve inside the app's private
 * Frames folder. It marks each item Install, Update or Use by checking that folder on disk and the
 * version records kept by Preference. The inner adapter shows these in a two-column grid, and an
 * Install or Update tap stores the chosen item, its row index and a zip path in adapter fields
 * before a premium dialog leads to the ad. An earned reward, or an ad that fails to load on
 * request, starts DownloadFileFromURL, which streams the zip to external storage and unzips it
 * into Frames/<name>/. It then saves the new version record, flips the row to Use and opens
 * FrameActivity with the pack name.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.DownlaodFrame;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.FrameUpdateModule;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule.FrameActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.FileZipOperation;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreFrameActivity extends BaseActivity {

    /**
     * Holds this activity once onCreate runs; onSuccess casts it to Activity to build the list
     * adapter.
     */
    Context context;
    RecyclerView storeRecyclerview;
    AppCompatTextView txt_loading;
    LinearLayout nodatafound;
    private ProgressDialog dialog;
    /**
     * Built fresh on each successful response and handed to the list adapter, which keeps its own
     * reference and changes row states in place after an install.
     */
    private List<DownlaodFrame> themeList;
    /**
     * The adapter attached to the grid; it is a different instance from frameStoreAdapter below.
     */
    private FrameStoreAdapter adapter;
    /**
     * Created in onCreate only to start an early ad load; its one-argument constructor sets no
     * list, so it is never attached to the grid.
     */
    FrameStoreAdapter frameStoreAdapter;
    ImageView btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_frame);
        context = this;
        frameStoreAdapter = new FrameStoreAdapter(context);
        try {
            // The ad preload runs only with a network connection, and any exception it throws is
            // logged so the screen still builds.
            if (GetServices.GetNetworkStatus(context))
                frameStoreAdapter.loadRewardedVideo(context, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        nodatafound = findViewById(R.id.lnr_nodtafound);
        txt_loading = findViewById(R.id.txt_loading);
        storeRecyclerview = findViewById(R.id.storeRecyclerview);
        // Two columns, scrolling vertically.
        storeRecyclerview.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        dialog = new ProgressDialog(MoreFrameActivity.this);
        dialog.setMessage("Please wait...");
        // Starts the request before the back button is wired; the response arrives later on a
        // callback, so the order has no effect on the result.
        getMoreappApi();
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests the frame catalogue and fills the grid. Without a network connection nothing is
     * sent, and the loading text stays visible.
     */
    public void getMoreappApi() {
        if (GetServices.GetNetworkStatus(MoreFrameActivity.this)) {

            StringEntity entity = null;
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("package_name", getPackageName());
                // The category id sent with every request; the server decides what it selects.
                jsonObject.put("cat_id", 2);
                // If building the JSON or entity throws, the exception is only printed and entity
                // stays null, and the post below still runs.
                entity = new StringEntity(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            GetData.GetClient(MoreFrameActivity.this, true)
                    .post(MoreFrameActivity.this, GetServices.GET_Frame, entity, "application/json", new JsonHttpResponseHandler() {


                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }

                // Runs on the main thread, so it can change view visibility directly; any
                // exception while parsing is printed and leaves the loading text shown.
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    if (response == null)
                        return;
                    if (response != null) {
                        Log.e("onResponsemore_more", response.toString() + "..");
                        if (response != null) {
                            try {
                                // A false flag shows the no-data view; the data array is read only
                                // when the flag is true.
                                if (response.getBoolean("flag")) {
                                    themeList = new ArrayList<DownlaodFrame>();
                                    JSONArray framesArray = response.getJSONArray("data");
                                    ArrayList<FrameUpdateModule> frameUpdateList = Preference.getFrameUpdateList(MoreFrameActivity.this);
                                    // Walks every item in response order, so grid order matches
                                    // the server's order.
                                    for (int i = 0; i <= framesArray.length() - 1; i++) {
                                        JSONObject frameJson = framesArray.getJSONObject(i);
                                        // Titles that resolve outside the Frames folder, such as
                                        // ones containing parent-directory steps, are skipped
                                        // before any path is built from them.
                                        if (!isInsideFolder(getFramePath(MoreFrameActivity.this), frameJson.getString("title"))) {
                                            continue;
                                        }
                                        // The size arrives as a string and is parsed here; a
                                        // non-numeric value throws, and the catch below then drops
                                        // the whole list.
                                        DownlaodFrame frameItem = new DownlaodFrame
                                                (frameJson.getString("title"),
                                                        frameJson.getString("thumbnail"),
                                                        frameJson.getString("assets"),
                                                        Integer.parseInt(frameJson.getString("assets_size")),
                                                        frameJson.getInt("version"));

                                        // getFramePath already ends with a separator, so the extra
                                        // slash only doubles it, which File tolerates.
                                        File file = new File(getFramePath(MoreFrameActivity.this) + "/" + frameJson.getString("title"));

                                        // An installed pack is a folder named after its title; a
                                        // missing folder means Install.
                                        if (file.isDirectory()) {
                                            for (int j = 0; j < frameUpdateList.size(); j++) {
                                                // Titles are matched to saved records without regard
                                                // to case. Example: folder present, record version
                                                // 3, server version 4 gives Update; equal versions
                                                // give Use. If no record matches, the status keeps
                                                // whatever DownlaodFrame set in its constructor.
                                                if (frameUpdateList.get(j).getFileName().equalsIgnoreCase(frameJson.getString("title"))) {
                                                    if (frameUpdateList.get(j).getVersion() == (frameJson.getInt("version"))) {
                                                        frameItem.setIs_use("Use");
                                                    } else {
                                                        frameItem.setIs_use("Update");
                                                    }
                                                    // Stops at the first matching record, so a later
                                                    // duplicate record for the same title is ignored.
                                                    break;
                                                }
                                            }

                                        } else {
                                            frameItem.setIs_use("Install");
                                        }
                                        themeList.add(frameItem);
                                    }
                                    if (frameUpdateList != null)
                                        for (FrameUpdateModule f : frameUpdateList) {
                                            Log.e("afterupdatedelete", f.getFileName() + ".");
                                        }
                                    // Writes the records back as read; nothing in this loop adds
                                    // or removes any.
                                    Preference.saveFramUpdateList(frameUpdateList, MoreFrameActivity.this);
                                    // An empty list, for example when every title was skipped,
                                    // shows the no-data view instead of an empty grid.
                                    if (themeList.size() != 0) {
                                        nodatafound.setVisibility(View.GONE);
                                        storeRecyclerview.setVisibility(View.VISIBLE);
                                        adapter = new FrameStoreAdapter((Activity) context, themeList);
                                        storeRecyclerview.setAdapter(adapter);
                                    } else {
                                        nodatafound.setVisibility(View.VISIBLE);
                                        storeRecyclerview.setVisibility(View.GONE);
                                    }
                                    txt_loading.setVisibility(View.GONE);

                                } else {
                                    nodatafound.setVisibility(View.VISIBLE);
                                    storeRecyclerview.setVisibility(View.GONE);
                                }
                                txt_loading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                // Both failure overloads only log, leaving the loading text and views as they
                // were.
                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    Log.e("failer", "" + errorResponse);

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.e("failer2", responseString);
                }
            });


        }
    }


    /**
     * Shared state lives in adapter fields: theme, pos and zipPathBuilder are set by a row tap and
     * read later by the ad callbacks and the download task, so only one download is tracked at a
     * time. The one-argument constructor sets none of the list fields and is meant only for
     * loadRewardedVideo.
     */
    public class FrameStoreAdapter extends RecyclerView.Adapter<FrameStoreAdapter.MyViewHolder> {
        Activity context;
        public Activity act;
        /**
         * Rewritten on every bind as well as on each tap, so the tap handlers set it again before
         * starting the ad flow that later reads it.
         */
        public DownlaodFrame theme;
        private List<DownlaodFrame> themeList;
        public TextView download_progress;
        public RoundedHorizontalProgressBar downloadProgress;
        /**
         * Volatile because the cancel button writes it on the main thread while doInBackground
         * reads it on a worker thread; true means keep downloading.
         */
        private volatile boolean flagstop = true;
        /**
         * dialog is the premium prompt, downloadDialog shows progress, and dialogLoader is shown
         * while an ad is being fetched.
         */
        public Dialog dialog, downloadDialog, dialogLoader;
        /**
         * Row index of the pack being downloaded, used by onPostExecute to flip that row to Use.
         */
        public int pos;
        public RewardedVideoAd mRewardedVideoAd;
        /**
         * Set true once the ad reports a reward or completion; checked when the ad closes to
         * decide whether to download.
         */
        public Boolean showVideo = false;
        /**
         * Destination zip path: the download folder plus the pack name, with no extension.
         */
        public StringBuilder zipPathBuilder;

        public FrameStoreAdapter(Context context) {

        }

        /**
         * Streams the zip at zipUrl into zipPath on a background thread. On success
         * it unzips into the frames folder, records the version and opens the frame. Progress is
         * reported against the size passed as zipSize.
         */
        class DownloadFileFromURL extends AsyncTask<String, String, String> {
            TextView txtProgress;
            String zipPath, zipUrl;
            int zipSize;
            Context mcontext;

            /**
             * Only the URL, destination path, size and context are kept; progress goes to the
             * adapter's downloadProgress and download_progress fields instead of the widgets
             * passed here.
             */
            DownloadFileFromURL(Context applicationContext, String path, String filepath, TextView txtProgress, int zipSize, RoundedHorizontalProgressBar pro, Dialog addP) {
                this.zipPath = filepath;
                this.zipUrl = path;
                this.zipSize = zipSize;
                this.mcontext = applicationContext;
            }


            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                // Must run before any progress update, because it assigns the progress widgets
                // that onProgressUpdate writes to.
                setDownloadDialog(mcontext);

            }

            @Override
            protected String doInBackground(String... f_url) {
                int count;
                InputStream input = null;
                OutputStream output = null;
                try {
                    URL url = new URL(zipUrl);
                    URLConnection connection = url.openConnection();
                    connection.connect();

                    connection.getContentLength();
                    // Percentages use the advertised assets_size, passed in as zipSize, rather
                    // than the connection's reported length.
                    input = new BufferedInputStream(connection.getInputStream(), 8192);
                    // Creates or truncates the file at zipPath; a download folder that could not
                    // be created makes this throw into the catch below.
                    output = new FileOutputStream(zipPath);

                    byte data[] = new byte[1024];

                    long total = 0;

                    // The cancel check comes after a read and before the write, so the chunk read
                    // when the flag drops is not written and the file ends up short.
                    while ((count = input.read(data)) != -1) {

                        // stops when the user cancels the download dialog
                        if (!flagstop) {

                            break;
                        }

                        total += count;
                        // The long total keeps total * 100 from overflowing int on large files.
                        // For example, 512000 of 1024000 bytes gives 50. The percentage can pass
                        // 100 if the server sends more bytes than advertised, so onProgressUpdate
                        // clamps it. A zipSize of zero makes this division throw, which ends the
                        // loop in the catch below.
                        publishProgress("" + (int) ((total * 100) / zipSize));
                        output.write(data, 0, count);
                    }

                    // Closing here on success makes the finally's quiet closes harmless repeats.
                    output.flush();
                    output.close();
                    input.close();
                } catch (Exception e) {
                    Log.e("Error: ", e.getMessage() + ".");
                } finally {
                    // A failed read or write leaves the streams open above.
                    IOUtils.closeQuietly(output);
                    IOUtils.closeQuietly(input);
                }
                // The result is unused; onPostExecute judges success from the file itself.
                return null;
            }

            /**
             * Runs on the main thread with the string percentage from publishProgress, so it can
             * update the widgets directly.
             */
            protected void onProgressUpdate(String... values) {
                try {
                    if (Integer.parseInt(values[0]) <= 100) {
                        downloadProgress.setProgress(Integer.parseInt(values[0]));
                        download_progress.setText(Integer.parseInt(values[0]) + "" + "%");
                    } else {
                        downloadProgress.setProgress(100);
                        download_progress.setText("100%");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Parses the value again outside the try, so a non-numeric value would throw here
                // rather than being caught.
                Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(values[0]));
            }

            /**
             * Runs on the main thread after the background loop ends by finishing, cancelling or
             * failing.
             */
            @Override
            protected void onPostExecute(String file_url) {
                File zipFile = new File(zipPath);
                // Success needs the zip present, no cancel, and its byte length exactly equal to
                // the advertised size. Example: assets_size 1024000 and 1024000 bytes on disk
                // installs; a cancelled or short file takes the else branch.
                if (zipFile.exists() && flagstop == true && zipFile.length() == theme.getZipSize()) {
                    try {
                        // getFramePath ends with a separator, so this unzips into Frames/<name>/.
                        // An update's old folder goes only now that its new zip is here. The zip
                        // is deleted only after unzipping returns.
                        FileUtils.deleteQuietly(new File(getFramePath((Activity) mcontext) + theme.getName()));
                        FileZipOperation.unzip(zipPath, getFramePath((Activity) mcontext) + theme.getName() + File.separator);
                        // The delete result is only logged, not checked.
                        Log.d("DELETED ", " " + new File(zipPath).delete());
                        ArrayList<FrameUpdateModule> frameUpdateList = Preference.getFrameUpdateList(MoreFrameActivity.this);
                        // Guards a first install, when no records have been saved yet.
                        if (frameUpdateList == null) {
                            frameUpdateList = new ArrayList<>();
                        }
                        FrameUpdateModule frameUpdateModule = new FrameUpdateModule();
                        frameUpdateModule.setFileName(theme.getName());
                        frameUpdateModule.setVersion(theme.getVersion());
                        // The pack's own older record, if any, is replaced by the new one.
                        for (int i = frameUpdateList.size() - 1; i >= 0; i--) {
                            if (frameUpdateList.get(i).getFileName().equalsIgnoreCase(theme.getName())) {
                                frameUpdateList.remove(i);
                            }
                        }
                        frameUpdateList.add((frameUpdateModule));
                        for (FrameUpdateModule f : frameUpdateList) {
                            Log.e("afterinstalldelete", f.getFileName() + ".");
                        }
                        // Saved before the row and screen change, so the record persists even if
                        // opening the frame fails.
                        Preference.saveFramUpdateList(frameUpdateList, MoreFrameActivity.this);

                        if (downloadDialog != null) {
                            downloadDialog.dismiss();
                        }
                        // Uses the stored pos, not theme, to find the row; the row object is
                        // updated in place and the grid redrawn.
                        DownlaodFrame installedFrame = themeList.get(pos);
                        installedFrame.is_use = "Use";
                        themeList.set(pos, installedFrame);
                        notifyDataSetChanged();

                        // Opens the newly installed pack, passing its name under the same extra
                        // key that the Use button sends.
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra("result", theme.getName());
                        act.startActivity(intent);
                    } catch (Error e2) {
                        Log.e("IOEXCEPTION: ", e2.toString() + ".");
                    }

                } else {
                    // Restores the flag so the next download is not stopped at its first read,
                    // then removes the partial zip, if any, and resets the progress widgets.
                    flagstop = true;
                    // Works on the widgets from the current download dialog, which
                    // setDownloadDialog created in onPreExecute.
                    downloadProgress.setProgress(0);
                    download_progress.setText("0" + " %");
                    // Deleting a file that was never created just returns false.
                    new File(zipPath).delete();
                    downloadDialog.dismiss();
                }


                // Starts loading the next ad in the background after every outcome, without
                // showing it.
                loadRewardedVideo(act, false);
            }


        }

        /**
         * The constructor used for the grid; it keeps the activity for Glide, dialogs and starting
         * FrameActivity.
         */
        public FrameStoreAdapter(Activity context, List<DownlaodFrame> themeList) {
            this.themeList = themeList;
            this.context = context;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            public ImageView effectItem;
            AppCompatTextView txt_stickerstatus, txt_install, txt_update, txt_use;
            RelativeLayout rel_main;
            TextView download_progress;
            RoundedHorizontalProgressBar downloadProgress;

            /**
             * Finds the thumbnail, name label, the three action buttons and the clickable row
             * container; the holder's progress fields are not looked up here.
             */
            public MyViewHolder(View view) {
                super(view);
                effectItem = view.findViewById(R.id.effectItem);
                this.txt_stickerstatus = view.findViewById(R.id.txt_stickerstatus);
                this.txt_install = view.findViewById(R.id.btn_install);
                this.txt_use = view.findViewById(R.id.btn_Use);
                this.txt_update = view.findViewById(R.id.btn_update);
                rel_main = view.findViewById(R.id.rel_main);
            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_moreframe, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // The shared theme field points at the row being bound, so it must be reset by the tap
            // handlers before the ad flow reads it.
            theme = themeList.get(position);

            act = context;

            // The icon value is appended to the server base URL to form the thumbnail address.
            Glide.with(context).load(GetServices.IMAGE_URL + theme.getIcon()).into(holder.effectItem);


            // Exactly one action button is visible per row, chosen case-insensitively; any status
            // other than Use or Update shows Install.
            if (theme.getisIs_use().equalsIgnoreCase("Use")) {
                holder.txt_install.setVisibility(View.GONE);
                holder.txt_update.setVisibility(View.GONE);
                holder.txt_use.setVisibility(View.VISIBLE);
            } else if (theme.getisIs_use().equalsIgnoreCase("Update")) {
                holder.txt_install.setVisibility(View.GONE);
                holder.txt_update.setVisibility(View.VISIBLE);
                holder.txt_use.setVisibility(View.GONE);
            } else {
                holder.txt_install.setVisibility(View.VISIBLE);
                holder.txt_update.setVisibility(View.GONE);
                holder.txt_use.setVisibility(View.GONE);
            }
            holder.txt_stickerstatus.setText(themeList.get(position).getName());


            // A tap on the row itself opens the frame only when the Use button is visible, that
            // is, when the pack is installed and current.
            holder.rel_main.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.txt_use.getVisibility() == View.VISIBLE) {
                        theme = themeList.get(position);
                        Intent intent = new Intent(context, FrameActivity.class);
                        intent.putExtra("result", themeList.get(position).getName());
                        act.startActivity(intent);
                    }
                }
            });

            holder.txt_install.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetServices.animationPopUp(v);
                    theme = themeList.get(position);
                    // Remembered so onPostExecute can mark this row as Use once the install
                    // finishes.
                    pos = position;

                    // Also creates the download folder if it is missing.
                    zipPathBuilder = new StringBuilder();
                    zipPathBuilder.append(getDownloadDirectoryPath(context));
                    zipPathBuilder.append(theme.getName());
                    showPremiumDialog();
                }
            });

            // Follows the same path as Install; only the button shown differs.
            holder.txt_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetServices.animationPopUp(v);
                    theme = themeList.get(position);
                    // The installed pack and its record stay until the new version is
                    // downloaded; onPostExecute then replaces both.
                    pos = position;

                    zipPathBuilder = new StringBuilder();
                    zipPathBuilder.append(getDownloadDirectoryPath(context));
                    zipPathBuilder.append(theme.getName());
                    showPremiumDialog();


                }
            });


            // Opens an installed pack at once, with no ad or download.
            holder.txt_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetServices.animationPopUp(v);
                    theme = themeList.get(position);
                    Intent intent = new Intent(context, FrameActivity.class);
                    intent.putExtra("result", themeList.get(position).getName());
                    act.startActivity(intent);

                }
            });




        }

        /**
         * Asks the user to watch an ad. Cancel just closes the prompt, and Watch shows a loader
         * and asks for an ad; the prompt closes later in the ad callbacks.
         */
        private void showPremiumDialog() {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_premium);
            // Not cancelable, so the prompt closes only through Cancel or the ad callbacks.
            dialog.setCancelable(false);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            AppCompatTextView txt_message = dialog.findViewById(R.id.txt_message);
            AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
            AppCompatButton btn_watch = dialog.findViewById(R.id.btn_watch);

            txt_message.setText("Please Watch Full Video Ad to Use This Frame");

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            btn_watch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new loader is created on each tap and stored in the field so the ad
                    // callbacks can dismiss it.
                    dialogLoader = new Dialog(context);
                    dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogLoader.setContentView(R.layout.layoutr_loader);
                    dialogLoader.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                    if (dialogLoader != null) {
                        dialogLoader.show();
                    }
                    // Shows the ad if one is already loaded; otherwise loads one and shows it once
                    // ready.
                    showRewardedVideo(context);

                }
            });
            if (dialog != null) {
                dialog.show();
            }
        }

        /**
         * Builds and shows the progress dialog for the current theme and assigns the
         * downloadProgress and download_progress fields that the task updates.
         */
        public void setDownloadDialog(Context context) {


            downloadDialog = new Dialog(context);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setContentView(R.layout.download_dialog);
            downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog can close only through its cancel button or the task's own dismiss.
            downloadDialog.setCanceledOnTouchOutside(false);
            downloadDialog.setCancelable(false);


            TextView themeName = downloadDialog.findViewById(R.id.tv_effect_name);
            themeName.setText(theme.getName());
            downloadProgress = downloadDialog.findViewById(R.id.rh_progress_bar);
            download_progress = downloadDialog.findViewById(R.id.download_progress);
            LinearLayout nativeAdContainer = downloadDialog.findViewById(R.id.lnr_nativead);
            // Fills the dialog's ad slot with a native ad.
            Utills.showGoogleNativeAds(MoreFrameActivity.this, nativeAdContainer);



            final AppCompatButton bt_cancel = downloadDialog.findViewById(R.id.bt_cancel);
            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetServices.animationPopUp(bt_cancel);
                    // Stops the download loop at its next read; onPostExecute then sees the flag
                    // false and discards the partial zip.
                    flagstop = false;
                    // The short delay lets the button's pop-up animation play before the dialog
                    // closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            downloadDialog.cancel();
                        }
                    }, 100);

                }
            });

            if (downloadDialog != null)
                downloadDialog.show();
        }



        @Override
        public int getItemCount() {
            return themeList.size();
        }


        /**
         * Returns the external storage root plus the folder named in resources, ending with a
         * separator. Example: root /storage/emulated/0 and folder name F give
         * /storage/emulated/0/F/.
         */
        public String getDownloadDirectoryPath(Activity act) {
            StringBuilder path = new StringBuilder();
            File external = Environment.getExternalStorageDirectory();
            path.append(external.toString());
            path.append(File.separator);
            path.append(act.getResources().getString(R.string.download_directoryFrame));
            File file = new File(path.toString());
            // mkdir creates only that one level, which is enough because the storage root already
            // exists; a failure is not checked here.
            if (!file.exists()) {
                file.mkdir();
            }

            path = new StringBuilder();
            path.append(file.getAbsolutePath());
            path.append(File.separator);
            return path.toString();
        }

        /**
         * Loads a rewarded ad. When aBoolean is true a user is waiting, so the ad is shown as soon
         * as it loads, or the download starts anyway if loading fails. When false the ad is only
         * preloaded.
         */
        public void loadRewardedVideo(final Context context, final Boolean aBoolean) {
            try {
                MobileAds.initialize(context, context.getResources().getString(R.string.googlerewardvideoAd));
                mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
                // The listener is attached after loadAd starts, on a new ad instance each call,
                // and replaces the field's earlier instance.
                mRewardedVideoAd.loadAd(context.getResources().getString(R.string.googlerewardvideoAd), new AdRequest.Builder().build());
                mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded() {
                        // Only a waiting user gets the ad shown; showVideo is cleared so an older
                        // reward cannot count.
                        if (aBoolean) {
                            showVideo = false;
                            if (dialogLoader != null) {
                                dialogLoader.dismiss();
                            }
                            showRewardedVideo(context);
                        }
                    }

                    @Override
                    public void onRewardedVideoAdOpened() {

                    }

                    @Override
                    public void onRewardedVideoStarted() {

                    }

                    // Decides the outcome once the ad closes: no reward shows a message and leaves
                    // the premium prompt open, and a reward closes the prompt and starts the
                    // download of the stored theme to zipPathBuilder.
                    @Override
                    public void onRewardedVideoAdClosed() {
                        if (dialogLoader != null) {
                            dialogLoader.dismiss();
                        }
                        if (!showVideo) {
                            Toast.makeText(context, "Please Watch Full Video Ad to Use This Sticker.", Toast.LENGTH_LONG).show();
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            new DownloadFileFromURL(context, GetServices.IMAGE_URL + theme.getZip(), zipPathBuilder.toString(), download_progress, theme.getZipSize(), downloadProgress, downloadDialog).execute(new String[0]);
                        }
                    }

                    // Both this and onRewardedVideoCompleted set the flag, so either event is
                    // enough to unlock the download.
                    @Override
                    public void onRewarded(RewardItem rewardItem) {
                        if (!showVideo) {
                            showVideo = true;
                        }
                    }

                    @Override
                    public void onRewardedVideoAdLeftApplication() {

                    }

                    @Override
                    public void onRewardedVideoAdFailedToLoad(int i) {
                        showVideo = false;
                        // If a user was waiting, the download goes ahead without an ad rather than
                        // leaving them stuck on the loader.
                        if (aBoolean) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (dialogLoader != null) {
                                dialogLoader.dismiss();
                            }
                            new DownloadFileFromURL(context, GetServices.IMAGE_URL + theme.getZip(), zipPathBuilder.toString(), download_progress, theme.getZipSize(), downloadProgress, downloadDialog).execute(new String[0]);
                        }

                        // Retries a silent load after every failure; each retry that fails
                        // triggers another one.
                        loadRewardedVideo(context, false);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        if (!showVideo) {
                            showVideo = true;
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The entry point for the Watch button. With no connection it only shows a toast, and the
         * loader dialog stays open.
         */
        public void showRewardedVideo(Context context) {

            if (GetServices.GetNetworkStatus(context)) {

                if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                    // A reward from an earlier ad does not unlock this download.
                    showVideo = false;
                    mRewardedVideoAd.show();
                } else {
                    // No ad is ready, for example on the grid adapter's first tap while its ad
                    // field is still null, so one is loaded with the flag set to show it.
                    loadRewardedVideo(context, true);
                }
            } else {
                GetServices.ShowToast(context, "Network lost..");
            }
        }

    }

    /**
     * Returns the app's private files folder plus Frames, ending with a separator, and creates
     * that folder on first use. Example: files dir /data/x/files gives /data/x/files/Frames/.
     */
    public String getFramePath(Activity context) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getFilesDir().getAbsolutePath());
        stringBuilder.append(File.separator);
        stringBuilder.append("Frames");
        File file = new File(stringBuilder.toString());
        if (!file.exists()) {
            file.mkdir();
        }
        // The trailing separator lets callers append a pack name directly to get Frames/<name>.
        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append(file.getAbsolutePath());
        stringBuilder2.append(File.separator);
        return stringBuilder2.toString();
    }

    /**
     * Reports whether name, joined to basePath, resolves strictly inside that folder after
     * resolving parent-directory steps and symbolic links.
     */
    private boolean isInsideFolder(String basePath, String name) {
        try {
            File base = new File(basePath).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            // Appending a separator to the base prevents a sibling folder with a longer name, such
            // as Frames2 next to Frames, from passing the prefix test; the base folder itself
            // fails too.
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so its item is skipped.
            return false;
        }
    }

}
