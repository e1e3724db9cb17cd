/*
 * Start screen that binds its views with Butter Knife, then reloads the saved app list from
 * preferences and shows it in a three-column grid. The start button animates, then heads to
 * Start2Activity: when online it first tries to show one of two preloaded interstitial ads,
 * recording Start2Activity in Utills.intentclass, and otherwise clears that field and opens the
 * next screen directly.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.App;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service.GetServices;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.adapter.ListViewAdapter_home_back;

public class Start1Activity extends AppCompatActivity {


    /**
     * Left non-private so the binder can assign it; it is null until ButterKnife.bind runs.
     */
    AppCompatTextView txt_start;

    Context context;
    Preference preference;
    private static String APP_PACKAGE_NAME;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start1);
        // Must follow setContentView, since binding looks the start view up in the inflated
        // layout.
        ButterKnife.bind(this);
        context = this;
        preference = new Preference(this);
        setData();

    }

    private void setData() {
        APP_PACKAGE_NAME = getPackageName();

        //Get Applist
        App.appsModels = Preference.getArrayList(this);
        // A null list from preferences skips the grid setup, leaving the grid empty.
        if (App.appsModels != null) {
            Log.e("hjfhkjfhkfhk", App.appsModels.size() + "..");
            RecyclerView grid_home = findViewById(R.id.DataBind);
            ListViewAdapter_home_back listViewAdapter_home_back = new ListViewAdapter_home_back(App.appsModels, this);
            grid_home.setAdapter(listViewAdapter_home_back);
            // Three columns per row, using the application context.
            grid_home.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            grid_home.setFocusable(false);
        }
    }

    public void onClickStart() {
        GetServices.animationPopUp(txt_start);
        // Ads are only tried when online; offline the next screen opens at once.
        if (Utills.isOnline(this)) {
            Utills.intentclass = Start2Activity.class;
            // The first interstitial is preferred; the second is tried only when the first is
            // missing or not yet loaded.
            if (Utills.interstitial_pre1 != null && Utills.interstitial_pre1.isLoaded()) {
                Utills.interstitial_pre1.show();
            } else if (Utills.interstitial_pre2 != null && Utills.interstitial_pre2.isLoaded()) {
                Utills.interstitial_pre2.show();
            } else {
                // No ad is ready, so the pending target is cleared and navigation happens
                // immediately.
                Utills.intentclass = null;
                Intent in = new Intent(context, Start2Activity.class);
                startActivity(in);
            }
        } else {
            Utills.intentclass = null;
            Intent in = new Intent(context, Start2Activity.class);
            startActivity(in);
        }
    }
}
