/*
 * Shows a four-column grid of downloadable background patterns fetched from a remote service,
 * listing only those whose folder does not yet exist under the local background path. onCreate
 * builds the progress dialog before calling getMoreAppServiceCall, which shows it and posts the
 * app's package name as JSON. The response handler dismisses the dialog and then either fills the
 * grid with a MorePatternAdapter or shows the empty-state layout. The shared
 * Constant.maincollageactivity flag is cleared while this screen is open and set again by the back
 * button or system back.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule;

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

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils.BaseActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.moreSticker.DownlaodSticker;
import com.loopj.android.http.AsyncHttpClient;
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

public class MorePatternActivity extends BaseActivity {
    Context context;
    ImageView btnBack;
    LinearLayout nodatafound;
    RecyclerView storeRecyclerview;
    /**
     * Grid adapter, built only after a successful response that yields at least one new pattern.
     */
    private MorePatternAdapter adapter;
    private ProgressDialog dialog;
    private List<DownlaodSticker> themeList;
    /**
     * Built from the context alone and used here only to request the rewarded video load.
     */
    private MorePatternAdapter morePatternAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pattern);
        context = MorePatternActivity.this;
        morePatternAdapter = new MorePatternAdapter(context);
        // Ad loading runs only with a network connection, and any exception from it is caught so
        // the screen still opens.
        try {
            if (GetServices.GetNetworkStatus(context)) {
                MorePatternAdapter.loadNativeAdGoogle((Activity) context);
                // The rewarded video is requested only when the adapter's static rewarded ad field
                // is already non-null.
                if (MorePatternAdapter.mRewardedVideoAd != null)
                    morePatternAdapter.loadRewardedVideo(context, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared on entry; both exit paths (the back button and onBackPressed) set it back to
        // true before the activity closes.
        Constant.maincollageactivity=false;
        nodatafound=findViewById(R.id.lnr_nodtafound);
        storeRecyclerview = findViewById(R.id.storeRecyclerview);
        storeRecyclerview.setLayoutManager(new GridLayoutManager(this,4,RecyclerView.VERTICAL,false));
        // Created before getMoreAppServiceCall below, because that method shows it straight away.
        dialog=new ProgressDialog(this);
        dialog.setMessage("Please wait...");
        getMoreAppServiceCall();
        btnBack=findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.maincollageactivity=true;
                MorePatternActivity.this.finish();
            }
        });

    }
    public void getMoreAppServiceCall() {
        StringEntity entity;
        // With no network nothing is requested or shown: no dialog, no toast, and the list and
        // empty-state views keep their layout defaults.
        if (GetServices.GetNetworkStatus(this)) {
            JSONObject jparams = new JSONObject();
            // If building the JSON or the entity fails, entity stays null and the post is still
            // sent without a body.
            entity = null;
            dialog.show();
            try {
                jparams.put("package_name", getPackageName());
                entity = new StringEntity(jparams.toString());
            } catch (JSONException e1) {
                e1.printStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            GetData mApiService = new GetData();
            AsyncHttpClient mAsyncHttpClient = mApiService.GetClient(this, true);
            mAsyncHttpClient.post(this, GetServices.GET_Background, entity, "application/json", new JsonHttpResponseHandler() {
                public void onStart() {
                    super.onStart();
                }

                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    // A null body returns here, before the progress dialog is dismissed.
                    if (response == null) {
                        return;
                    }
                    if (response != null) {
                        Log.e("onResponsemore_sticker", response + "..");
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        try {
                            // When flag is false the dialog is dismissed but neither the list nor
                            // the empty state is changed.
                            if (response != null && response.getBoolean("flag")) {
                                DownlaodSticker pattern;
                                themeList = new ArrayList<DownlaodSticker>();
                                JSONArray items = response.getJSONArray("data");
                                // Visits indices 0 to length-1. A missing or mistyped key throws
                                // JSONException, which ends the whole loop and leaves the views as
                                // they were.
                                for (int i = 0; i <= items.length() - 1; i++) {
                                    JSONObject jsonObject = items.getJSONObject(i);
                                    pattern = new DownlaodSticker(jsonObject.getString("title"), jsonObject.getString("thumbnail"), jsonObject.getString("assets"), jsonObject.getInt("assets_size"));
                                    // Only list patterns not already downloaded to the background folder
                                    File file = new File(ImageCollageActivity.getBackgroundPath(MorePatternActivity.this) + "/" + jsonObject.getString("title"));
                                    // Example: if the service returns three titles and a folder
                                    // already exists for one of them, themeList gets two entries
                                    // and the grid shows two cards; if all three folders exist,
                                    // the list is empty and the empty state is shown.
                                    boolean downloaded = file.isDirectory();
                                    if (!downloaded) {
                                        // New entries are marked not in use before they reach the
                                        // adapter.
                                        pattern.setIs_use(false);
                                        themeList.add(pattern);
                                    }
                                }
                                if (themeList.size() != 0) {
                                    nodatafound.setVisibility(View.GONE);
                                    storeRecyclerview.setVisibility(View.VISIBLE);
                                    // A fresh adapter wrapping the new themeList replaces any
                                    // earlier one on each successful response.
                                    adapter = new MorePatternAdapter((Activity) context, themeList);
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
                }

                public void onFinish() {
                    super.onFinish();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseBody, Throwable error) {
                    Log.e("failer2", responseBody);
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                nodatafound.setVisibility(View.VISIBLE);
                    storeRecyclerview.setVisibility(View.GONE);
                    Toast.makeText(MorePatternActivity.this,"Something Went wrong",Toast.LENGTH_SHORT).show();
                }

                // Overload for a failure whose body parsed as JSON, handled the same way as the
                // text variant.
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
                    Log.e("failer", String.valueOf(response));
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                nodatafound.setVisibility(View.VISIBLE);
                    storeRecyclerview.setVisibility(View.GONE);
                    Toast.makeText(MorePatternActivity.this,"Something Went wrong",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // Set before the super call so the flag is restored whenever system back closes this
        // screen.
        Constant.maincollageactivity=true;
        super.onBackPressed();
    }
}
