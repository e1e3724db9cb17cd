/*
 * Every endpoint is BASE_URL plus a path, so changing BASE_URL moves all endpoints and the file
 * prefix together. The remaining static methods only delegate to Utills, Toast or startActivity.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;

/**
 * The store server's endpoints and small UI helpers shared by the store screens.
 */
public class GetServices {

    /** The store server on this machine (stubs/storeserver listens on this port by default). */
    public static final String BASE_URL = "http://localhost:8765/";
    /**
     * The four GET_ constants are plain strings fixed when the class loads; the caller picks the
     * HTTP method, and SplashActivity posts to GET_AppList.
     */
    public static final String GET_AppList = BASE_URL + "apps";
    public static final String GET_Frame = BASE_URL + "frames";
    public static final String GET_Sticker = BASE_URL + "stickers";
    public static final String GET_Background = BASE_URL + "backgrounds";
    /** Prefix of the frame catalogue's relative thumbnail and zip paths. */
    public static final String IMAGE_URL = BASE_URL + "files/";

    /**
     * Returns false when there is no connectivity service or no connected active network; the
     * check itself is in Utills.isOnline.
     */
    public static boolean GetNetworkStatus(Context context) {
        return Utills.isOnline(context);
    }

    public static void animationPopUp(View view) {
        Utills.animationPopUp(view);
    }

    /** Opens this app's store page, on the web when no store app takes the link. */
    public static void RatingMyApp(Activity activity) {
        // The id is the running package's name, so both intents point at the same listing.
        String pkg = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
        }
    }

    /**
     * Uses the short duration; Toast needs a thread with a Looper, normally the UI thread.
     */
    public static void ShowToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
