/*
 * Lists downloadable sticker packs in a RecyclerView and puts each download behind a rewarded
 * video ad when a row that is not yet in use is tapped. A click checks that the pack's zip path
 * stays inside the download folder. It then opens the premium dialog, whose watch button shows a
 * loader and either shows a loaded ad or starts a load that shows the ad once ready. The reward
 * callbacks set the shared static showVideo, and closing the ad starts DownloadFileFromURL only
 * when that flag is true; a no-fill load failure starts the download directly instead. The task
 * copies the zip while updating a progress dialog, unzips it into the sticker folder when its size
 * matches, and returns the pack name to the hosting activity. The chosen pack, paths, dialogs and
 * ad live in static fields, so each click overwrites the state left by the one before.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.FileZipOperation;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.StickerGalleryFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.moreSticker.DownlaodSticker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import org.apache.commons.io.IOUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

public class StickerStoreAdapter extends RecyclerView.Adapter<StickerStoreAdapter.MyViewHolder> {
    public static Activity act;
    /**
     * Full path of the zip being downloaded: the download directory followed by the pack name,
     * rebuilt on each accepted click.
     */
    public static StringBuilder zipPathBuilder;
    /**
     * The pack that the dialogs, ad callbacks and download task read; it is set on every bind and
     * again on click.
     */
    public static DownlaodSticker theme;
    public static Dialog dialog, dialogLoader;
    /**
     * Set to true only by the reward and completion callbacks; the ad close handler downloads only
     * when it is true, and each click or failed load resets it to false.
     */
    public static Boolean showVideo = false;
    /**
     * Shared ad instance, taken again from MobileAds on every loadRewardedVideo call.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    public static Dialog downloadDialog;
    /**
     * Progress views of the current download dialog, assigned in setDownloadDialog and written by
     * onProgressUpdate.
     */
    public static TextView download_progress;
    public static RoundedHorizontalProgressBar downloadProgress;
    public static int pos;
    private List<DownlaodSticker> themeList;
    // cleared by the cancel button to stop a running download
    private volatile boolean  flagstop=true;
    Activity context;


    public StickerStoreAdapter(Activity act, List<DownlaodSticker> themeList) {
        this.themeList = themeList;
        this.context = act;
    }

    public StickerStoreAdapter(Context context) {
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_theme, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Binding each row overwrites the shared theme, which is why the click handler sets it
        // again for its own position.
        theme = themeList.get(position);
        act=context;

        Glide.with(context).load(theme.getIcon()).into(holder.effectItem);
        holder.txt_stickerstatus.setText(themeList.get(position).getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {



                theme = themeList.get(position);
                // Clicks on packs whose getisIs_use is true do nothing.
                if (themeList.get(position).getisIs_use() != true) {


                    pos = position;
                    // The name comes from the pack data, so the path it forms must resolve
                    // strictly below the download directory; a name such as ../x, or an empty
                    // name, fails the check and the click ends here.
                    String downloadDirectory = getDownloadDirectoryPath(context);
                    if (!isInsideFolder(downloadDirectory, downloadDirectory + theme.getName())) {
                        return;
                    }
                    zipPathBuilder = new StringBuilder();
                    zipPathBuilder.append(downloadDirectory).append(theme.getName());
                    // Without network the click stops here. Otherwise showVideo is reset so a
                    // reward from an earlier ad cannot unlock this pack.
                    if (GetServices.GetNetworkStatus(context)) {
                        showVideo = false;
                        showPremiumDialog();
                    }
                }
            }
        });
    }

    /**
     * Builds the non-cancelable dialog that asks for a video; cancel only closes it, while watch
     * opens the loader dialog and requests the ad. The dialog stays open until the ad close or
     * no-fill handler dismisses it.
     */
    private void showPremiumDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_premium);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        AppCompatTextView txt_message = dialog.findViewById(R.id.txt_message);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_watch = dialog.findViewById(R.id.btn_watch);
        txt_message.setText("Please Watch Full Video Ad to Use This " + getItemName());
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
                // The loader covers the wait for the ad; it is dismissed by the load, close or
                // no-fill callbacks.
                dialogLoader = new Dialog(context);
                dialogLoader.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogLoader.setContentView(R.layout.layoutr_loader);
                dialogLoader.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                dialogLoader.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                if (dialogLoader != null) {
                    dialogLoader.show();
                }
                showRewardedVideo(context);
            }
        });
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Builds and shows the dialog for the running download and stores its progress views in the
     * static fields that onProgressUpdate writes. It runs from the task's onPreExecute, on the UI
     * thread.
     */
    public void setDownloadDialog(Context context) {
        downloadDialog = new Dialog(context);
        downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        downloadDialog.setContentView(R.layout.download_dialog);
        downloadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        TextView tv_effect_name = downloadDialog.findViewById(R.id.tv_effect_name);
        tv_effect_name.setText(theme.getName());
        downloadProgress = downloadDialog.findViewById(R.id.rh_progress_bar);
        download_progress = downloadDialog.findViewById(R.id.download_progress);
        LinearLayout lnr_nativead = downloadDialog.findViewById(R.id.lnr_nativead);
        Utills.showGoogleNativeAds((Activity) context, lnr_nativead);
        final AppCompatButton bt_cancel = downloadDialog.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.animationPopUp(bt_cancel);
                // Clearing flagstop makes the read loop stop after its current chunk, and
                // onPostExecute then takes the failure branch, which deletes the partial zip.
                flagstop=false;
                // The dialog is cancelled 100 ms after the click, leaving time for the button
                // animation.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloadDialog.cancel();
                    }
                }, 100);
            }
        });
        if (downloadDialog != null) {
            downloadDialog.show();
        }
    }

    @Override
    public int getItemCount() {
        return themeList.size();
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The
     * separator appended to the base makes /x/stickers2 fail against base /x/stickers, and makes a
     * target equal to the base fail too. An IOException while resolving either path counts as
     * outside.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(base).getCanonicalPath();
            String targetPath = new File(path).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /** The folder that a downloaded pack is unzipped into, under its name. */
    protected String getTargetPath(Activity activity) {
        return StickerGalleryFragment.getStickerPath(activity);
    }

    /** The word for a pack in the messages. */
    protected String getItemName() {
        return "Sticker";
    }

    /**
     * Returns the download folder under external storage, named by a string resource and ending in
     * a separator, so a pack name can be appended directly. mkdir creates only the last folder
     * level.
     */
    public static String getDownloadDirectoryPath(Activity act) {
        String directory_path = Environment.getExternalStorageDirectory().toString() + File.separator + act.getResources().getString(R.string.download_directory);
        File file = new File(directory_path);
        if (!file.exists()) {
            file.mkdir();
        }
        return file.getAbsolutePath() + File.separator;
    }


    /**
     * Initializes Mobile Ads, takes the shared ad instance, loads an ad and installs the listener
     * that drives the reward flow. is_show decides whether a finished load shows the ad at once,
     * as after a watch click, or only preloads it, as after a download or a failed load. Any
     * exception during setup is only printed.
     */
    public void loadRewardedVideo(final Context contexts, final Boolean is_show) {
        try {
            MobileAds.initialize(contexts, contexts.getResources().getString(R.string.googlerewardvideoAd));
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(contexts);
            mRewardedVideoAd.loadAd(contexts.getResources().getString(R.string.googlerewardvideoAd), new AdRequest.Builder().build());
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    if (is_show) {
                        showVideo = false;
                        if (dialogLoader != null) {
                            dialogLoader.dismiss();
                        }
                        showRewardedVideo(contexts);
                    }
                }

                @Override
                public void onRewardedVideoAdOpened() {

                }

                @Override
                public void onRewardedVideoStarted() {

                }

                @Override
                public void onRewardedVideoAdClosed() {
                    if (dialogLoader != null) {
                        dialogLoader.dismiss();
                    }
                    if (!showVideo) {
                        Toast.makeText(contexts, "Please Watch Full Video Ad to Use This " + getItemName() + ".", Toast.LENGTH_LONG).show();
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }

                        new DownloadFileFromURL(contexts, theme.getZip(), zipPathBuilder.toString(), download_progress, theme.getZipSize(), downloadProgress, downloadDialog).execute();
                    }
                }
                @Override
                public void onRewardedVideoAdLeftApplication() {

                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    if (!showVideo) {
                        showVideo = true;
                    }
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int i) {
                    // Assigns false to both showVideo and reloadShow, so the reload below only
                    // preloads.
                    Boolean reloadShow = showVideo = false;
                    // no ad to show: download the sticker without the video
                    if (is_show && i == AdRequest.ERROR_CODE_NO_FILL) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (dialogLoader != null) {
                            dialogLoader.dismiss();
                        }
                        new DownloadFileFromURL(contexts, theme.getZip(), zipPathBuilder.toString(), download_progress, theme.getZipSize(), downloadProgress, downloadDialog).execute();
                    }
                    // A new preload is requested after every failure, whatever the error code.
                    loadRewardedVideo(contexts, reloadShow);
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
     * Shows the shared ad when one is loaded; otherwise starts a load with is_show true so that
     * onRewardedVideoAdLoaded shows it. Offline it only shows a toast.
     */
    public void showRewardedVideo(Context contexts) {
        if (GetServices.GetNetworkStatus(contexts)) {
            if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
                mRewardedVideoAd.show();
            } else {
                loadRewardedVideo(contexts, true);
            }
        } else {
            GetServices.ShowToast(contexts, "Network lost..");
        }
    }

    /**
     * Holds the icon and name views of one row, looked up once when the row is inflated.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView effectItem;
        TextView download_progress;
        AppCompatTextView txt_stickerstatus;
        RoundedHorizontalProgressBar downloadProgress;

        public MyViewHolder(View itemView) {
            super(itemView);
           effectItem = itemView.findViewById(R.id.effectItem);
            txt_stickerstatus = itemView.findViewById(R.id.txt_stickerstatus);

        }
    }


    /**
     * Downloads the zip at zipUrl to zipPath. On success it unzips into the sticker
     * folder and finishes the activity with the sticker name.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String zipPath;
        TextView txtProgress;
        String zipUrl;
        int zipSize;
        Context mcontext;

        /**
         * Keeps only the context, url, path and size; the dialog and progress views are rebuilt in
         * onPreExecute and read from the static fields.
         */
        DownloadFileFromURL(Context context, String zipUrl, String zipPath, TextView txtProgres, int zipSize, RoundedHorizontalProgressBar progressBar, Dialog downloadDialog) {
            this.zipPath = zipPath;
            this.zipUrl = zipUrl;
            this.zipSize = zipSize;
            this.mcontext = context;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the static progress views exist
            // before the first progress update.
            setDownloadDialog(mcontext);

        }

        protected String doInBackground(String... f_url) {
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(zipUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                connection.getContentLength();
                // Reads through an 8192-byte buffer in 1024-byte chunks, writing each chunk to
                // zipPath as it arrives.
                input = new BufferedInputStream(connection.getInputStream(), 8192);
                output = new FileOutputStream(this.zipPath);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    // The loop ends at the end of the stream or once cancel clears flagstop. Both
                    // paths close the streams and return null, and onPostExecute judges the result
                    // by file size and the flag.
                    if (count != -1&& flagstop) {
                        total += count;
                        // Percent of the expected zip size. For example, 512000 of 1024000 bytes
                        // gives 50. The product is taken as a long, so large files do not
                        // overflow. A zipSize of 0 throws inside the try and only gets logged.
                        publishProgress("" + ((int) ((100 * total) / zipSize)));
                        output.write(data, 0, count);
                    } else {
                        output.flush();
                        output.close();
                        input.close();
                        return null;
                    }
                }
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage() + ".");
            } finally {
                // A failed read or write leaves the streams open above.
                IOUtils.closeQuietly(output);
                IOUtils.closeQuietly(input);
            }
            return null;
        }

        /**
         * Runs on the UI thread with the percentage string. Values above 100, which occur when
         * more than zipSize bytes arrive, are shown as 100.
         */
        protected void onProgressUpdate(String... progress) {
            try {
                if (Integer.parseInt(progress[0]) <= 100) {
                    downloadProgress.setProgress(Integer.parseInt(progress[0]));
                    download_progress.setText(Integer.parseInt(progress[0]) + "%");
                } else {
                    downloadProgress.setProgress(100);
                    download_progress.setText("100%");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("Downloading Progress", "===>>>>" + Integer.parseInt(progress[0]));
        }

        protected void onPostExecute(String file_url) {
            File zipFile = new File(this.zipPath);
            String stickerPath = getTargetPath((Activity) mcontext);
            String stickerFolder = stickerPath + theme.getName() + File.separator;
          // Success needs the zip to exist, no cancel, a length exactly equal to the pack's
          // declared zip size, and an unzip folder that resolves under the sticker path. For
          // example, a 1023999-byte file against a size of 1024000 falls to the else branch.
          if(zipFile.exists()&& flagstop==true&&zipFile.length() == theme.getZipSize().intValue()&&isInsideFolder(stickerPath, stickerFolder)){
                try {
                    // The pack is unzipped into a folder named after it inside the sticker path;
                    // the zip is deleted afterwards and the deletion result is only logged.
                    FileZipOperation.unzip(this.zipPath, stickerFolder);
                    Log.d("DELETED ", " " + new File(this.zipPath).delete());
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    // The maincollageactivity flag is set before the result intent hands back the
                    // pack name and the activity stored in act, the one last bound, is finished.
                    Constant.maincollageactivity = true;
                    Intent intent=new Intent();
                    intent.putExtra("result",theme.getName());
                    act.setResult(Activity.RESULT_OK,intent);
                    act.finish();
                } catch (Error e) {
                    Log.e("IOEXCEPTION: ", e.toString() + ".");
                }
            }

           else {
                // Restores the flag so the next download can run after a cancel, also when the
                // download failed before its file was created.
                flagstop=true;
                downloadProgress.setProgress(0);
                download_progress.setText("0 %");
                // Removes whatever part of the zip was written, so a later attempt starts from an
                // empty file.
                new File(this.zipPath).delete();
                downloadDialog.dismiss();
            }


            // Preloads the next ad without showing it, after both branches.
            loadRewardedVideo(act, false);
        }
    }

}
