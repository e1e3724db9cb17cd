/*
 * Keeps handles to the running Application in static fields so code without a Context can reach
 * one, and sets up MultiDex and Firebase at process start. Every static getter here returns null
 * until onCreate has run.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.AppsModel;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

public class App extends Application {
    private static App instance;
    public static Context sharedContext;
    public static ArrayList<AppsModel> appsModels = new ArrayList<>();
    public static Context getAppBaseContext() {
        return appBaseContext;
    }

    public static Context getSharedContext() {
        return sharedContext;
    }

    public static void setSharedContext(Context sharedContext) {
        App.sharedContext = sharedContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("onStartCommand", "App");
        instance = this;
        MultiDex.install(getApplicationContext());
        ctx = getApplicationContext();
        App.setSharedContext(getApplicationContext());
        launchedApp = App.this;
        appBaseContext = this;

        // Uses the context stored in ctx above, so it must stay after that assignment.
        FirebaseApp.initializeApp(ctx);
    }

    public static App getInstance() {
        return instance;
    }

    static Context ctx;

    public static Context getAppContext() {
        return ctx;
    }

    public static Context appBaseContext;
    private static App launchedApp;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the secondary dex files are loaded before any startup code in
        // onCreate executes.
        MultiDex.install(this);
    }

}
