/*
 * Shows a four-column grid of sticker packs from a remote service, leaving out any pack already on
 * the device. onCreate sets up the views and a progress dialog, then calls getMoreappApi. That
 * method posts the app's package name as JSON. On success it turns the returned "data" array into
 * DownlaodSticker items and binds them to a StickerStoreAdapter. Failures, parse errors and empty
 * results show the no-data layout instead. Constant.maincollageactivity is false while this screen
 * is open and set back to true when leaving by the back button or the back key.
 * getMoreAppServiceCall parses the same way over a Volley GET.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.adapter.StickerStoreAdapter;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.StickerGalleryFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.moreSticker.DownlaodSticker;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StickerStoreActivity extends BaseActivity {

    Context context;
    RecyclerView storeRecyclerview;
    LinearLayout nodatafound;
    private StickerStoreAdapter adapter;
    private ProgressDialog dialog;
    ImageView btnBack;
    /**
     * Rebuilt from scratch on each response whose "flag" is true; holds only packs whose folder is
     * not yet in the sticker path.
     */
    private List<DownlaodSticker> themeList;

    /**
     * Created with only a context and used just to preload the rewarded video; the grid itself is
     * bound to the separate adapter built from themeList.
     */
    StickerStoreAdapter stickerStoreAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_store);

        context = this;

        stickerStoreAdapter = new StickerStoreAdapter(context);

        // The preload is best effort: any exception is printed and onCreate carries on, so the
        // store still opens.
        try {
            if (GetServices.GetNetworkStatus(context)) {
                stickerStoreAdapter.loadRewardedVideo(context, false);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
        // Stays false for as long as this screen is open; the back button listener and
        // onBackPressed set it back to true.
        Constant.maincollageactivity = false;

        nodatafound = findViewById(R.id.lnr_nodtafound);
        storeRecyclerview = findViewById(R.id.storeRecyclerview);
        storeRecyclerview.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        // Must be created before getMoreappApi runs, because that method shows it at once.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please wait...");

        getMoreappApi();

        btnBack = findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.maincollageactivity = true;
                finish();
            }
        });
    }

    /*Sticker Api calling*/

    public void getMoreappApi() {

        // Offline, it returns before the dialog is shown, so the list and no-data views keep their
        // layout defaults and no message appears.
        if (!GetServices.GetNetworkStatus(this)) {
            return;
        }

        JSONObject mainObj = new JSONObject();
        StringEntity stringEntity = null;

        dialog.show();

        try {
            // The body sent is a single field, for example {"package_name":"<this app's id>"}.
            mainObj.put("package_name", getPackageName());

            stringEntity = new StringEntity(mainObj.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The callbacks below change views directly; loopj's handler delivers them on the thread
        // that created it, which here is the main thread.
        GetData.GetClient(this, true).post(this, GetServices.GET_Sticker, stringEntity, "application/json", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // A null response only dismisses the dialog and leaves the views as they are.
                if (response == null) {
                    dialog.dismiss();
                    return;
                }
                // Always true here, since a null response has already returned.
                if (response != null) {
                    Log.e("onResponsemore_sticker", response.toString() + "..");
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    try {
                        if (response != null) {

                            // A missing "flag" throws JSONException and lands in the catch below.
                            // If the flag is false, nothing changes except that the dialog is
                            // closed.
                            boolean flag = response.getBoolean("flag");
                            if (flag) {
                                themeList = new ArrayList<>();

                                JSONArray jArray = response.getJSONArray("data");

                                // Walks indexes 0 to length-1. An empty "data" array leaves
                                // themeList empty, which shows the no-data layout.
                                for (int i = 0; i <= jArray.length() - 1; i++) {
                                    JSONObject jsonObject = jArray.getJSONObject(i);
                                    // A missing key, or an "assets_size" that is not an int,
                                    // throws and ends the whole loop, so no partial list is shown.
                                    DownlaodSticker item = new DownlaodSticker(jsonObject.getString("title"),
                                            jsonObject.getString("thumbnail"),
                                            jsonObject.getString("assets"),
                                            jsonObject.getInt("assets_size"));

                                    // Only offer stickers that are not already downloaded
                                    File file = new File(StickerGalleryFragment.getStickerPath(StickerStoreActivity.this) + "/" + jsonObject.getString("title"));
                                    // For a title "Flowers" this checks <sticker path>/Flowers.
                                    // Only an existing directory hides the pack; a plain file with
                                    // that name does not.
                                    if (!file.isDirectory()) {
                                        item.setIs_use(false);
                                        themeList.add(item);
                                    }
                                }

                                // For example, five packs returned with two already downloaded
                                // gives a list of three, and the grid is shown.
                                if (themeList.size() != 0) {
                                    nodatafound.setVisibility(View.GONE);
                                    storeRecyclerview.setVisibility(View.VISIBLE);
                                    // A new adapter is made on every response. The cast holds
                                    // because context was set to this activity in onCreate.
                                    adapter = new StickerStoreAdapter((Activity) context, themeList);
                                    storeRecyclerview.setAdapter(adapter);
                                } else {
                                    nodatafound.setVisibility(View.VISIBLE);
                                    storeRecyclerview.setVisibility(View.GONE);

                                }
                            }
                        }

                    } catch (JSONException e) {
                        // A parse error ends up like a network failure: no-data layout plus a
                        // toast.
                        e.printStackTrace();
                        nodatafound.setVisibility(View.VISIBLE);
                        storeRecyclerview.setVisibility(View.GONE);
                        Toast.makeText(StickerStoreActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

            }
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // Called when the request fails and the body parsed as JSON. errorResponse may be
            // null, which String.valueOf logs as "null".
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, final JSONObject errorResponse) {

                Log.e("failer", String.valueOf(errorResponse));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Both failure overloads leave the screen the same way, so any change to the
                // failure UI belongs in both.
                nodatafound.setVisibility(View.VISIBLE);
                storeRecyclerview.setVisibility(View.GONE);
                Toast.makeText(StickerStoreActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.e("failer2", responseString);

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                nodatafound.setVisibility(View.VISIBLE);
                storeRecyclerview.setVisibility(View.GONE);
                Toast.makeText(StickerStoreActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Sends a GET with no body, so the package name is not included. Each call makes a new
     * RequestQueue.
     */
    private void getMoreAppServiceCall() {
        RequestQueue requestQueue = Volley.newRequestQueue(StickerStoreActivity.this);

        dialog.show();
        StringRequest request = new StringRequest(Request.Method.GET, GetServices.GET_Sticker, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Parsing and filtering match the loopj success path. The difference is that a
                // JSONException here is only printed: no toast, and the views stay as they were.
                try {
                    JSONObject mainObj = new JSONObject(response);

                    boolean flag = mainObj.getBoolean("flag");
                    if (flag) {
                        themeList = new ArrayList<>();

                        JSONArray jArray = mainObj.getJSONArray("data");

                        // Same already-downloaded check as above: a pack whose title already
                        // exists as a folder under the sticker path is left out.
                        for (int i = 0; i <= jArray.length() - 1; i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            DownlaodSticker item = new DownlaodSticker(jsonObject.getString("title"),
                                    jsonObject.getString("thumbnail"),
                                    jsonObject.getString("assets"),
                                    jsonObject.getInt("assets_size"));

                            File file = new File(StickerGalleryFragment.getStickerPath(StickerStoreActivity.this) + "/" + jsonObject.getString("title"));
                            if (!file.isDirectory()) {
                                item.setIs_use(false);
                                themeList.add(item);
                            }
                        }

                        if (themeList.size() != 0) {
                            nodatafound.setVisibility(View.GONE);
                            storeRecyclerview.setVisibility(View.VISIBLE);
                            adapter = new StickerStoreAdapter((Activity) context, themeList);
                            storeRecyclerview.setAdapter(adapter);

                        } else {
                            nodatafound.setVisibility(View.VISIBLE);
                            storeRecyclerview.setVisibility(View.GONE);
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this on the main thread, so the views can be changed directly.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                nodatafound.setVisibility(View.VISIBLE);
                storeRecyclerview.setVisibility(View.GONE);
                Toast.makeText(StickerStoreActivity.this, "Something Went wrong", Toast.LENGTH_SHORT).show();

            }
        });
        // Nothing is sent until the request is added to the queue.
        requestQueue.add(request);
    }

    @Override
    public void onBackPressed() {
        // Set before the default handling, which finishes the activity, so the previous screen
        // sees true when it resumes.
        Constant.maincollageactivity = true;
        super.onBackPressed();
    }


}
