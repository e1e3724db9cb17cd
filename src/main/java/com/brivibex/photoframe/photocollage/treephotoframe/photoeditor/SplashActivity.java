/*
 * Runs once at launch: it starts both interstitial slots loading, then moves on at once when
 * offline or posts the package name as JSON to the app-list endpoint. Every outcome of that
 * request ends in openStart, so the user always moves on: success with or without a true flag, a
 * JSON error, or either failure callback. Only a true flag with a parsable data array updates the
 * saved list and App.appsModels.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.Start1Activity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

/**
 * Launcher: primes the interstitials, fetches the "more apps" list when online and saves it for
 * the home screens, then opens Start1Activity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both slots are requested before the network check, so ad loading starts even when the
        // app goes straight on offline.
        Utills.FullScreenAdLoad_pre1(this);
        Utills.FullScreenAdLoad_pre2(this);
        if (!Utills.isOnline(this)) {
            openStart();
            return;
        }
        StringEntity entity;
        try {
            JSONObject body = new JSONObject();
            // The request body is a single object holding package_name; the response is read for a
            // boolean flag and a data array.
            body.put("package_name", getPackageName());
            entity = new StringEntity(body.toString());
        } catch (JSONException | UnsupportedEncodingException e) {
            openStart();
            return;
        }
        GetData.GetClient(this, true).post(this, GetServices.GET_AppList, entity, "application/json", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // getBoolean throws JSONException when flag is missing or not a boolean; that
                    // is logged and control still reaches openStart below.
                    if (response.getBoolean("flag")) {
                        ArrayList<AppsModel> list = new Gson().fromJson(response.getJSONArray("data").toString(),
                                new TypeToken<ArrayList<AppsModel>>() {
                                }.getType());
                        // The list is kept in two places, through Preference.saveArrayList and in
                        // App.appsModels, so later screens have it without another request.
                        Preference.saveArrayList(list, SplashActivity.this);
                        App.appsModels = list;
                    }
                } catch (JSONException e) {
                    Log.e("SplashActivity", "app list", e);
                }
                openStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                openStart();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                openStart();
            }
        });
    }

    private void openStart() {
        // After the first call finish() makes isFinishing true, so any later callback returns here
        // and Start1Activity opens at most once per splash.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, Start1Activity.class));
        finish();
    }
}
