/*
 * Holds shared static state for the two interstitials. FullScreenAdLoad_pre1 and
 * FullScreenAdLoad_pre2 each replace their slot with a newly loading ad. intentclass, when it is
 * set before an ad closes, names the screen opened on close, and one field serves both slots. Each
 * ad reloads itself after every close, so a slot is refilled without another call to the load
 * methods. The native-ad methods keep nothing and only empty and hide the container.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.TextLibFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * App-wide helpers: the network check, the two interstitial slots and the screen they open when
 * closed, the native-ad container, the pop animation and bitmap resizing.
 */
public class Utills {

    /** Screen to open when the interstitial now showing is closed; null opens nothing. */
    public static Class intentclass;
    public static Intent intent;
    public static InterstitialAd interstitial_pre1;
    public static InterstitialAd interstitial_pre2;

    public static boolean isOnline(Context context) {
        // A null ConnectivityManager and the lack of an active network both count as offline.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void FullScreenAdLoad_pre1(Activity activity) {
        interstitial_pre1 = newInterstitial(activity, activity.getString(R.string.interstitial_pre1));
    }

    public static void FullScreenAdLoad_pre2(Activity activity) {
        interstitial_pre2 = newInterstitial(activity, activity.getString(R.string.interstitial_pre2));
    }

    /**
     * A fresh interstitial whose listener, once the ad is closed, opens intentclass when it is set,
     * clears it and loads the slot again.
     */
    private static InterstitialAd newInterstitial(final Activity activity, final String unitId) {
        // The application context is used so the ad and its listener hold no activity. Starting a
        // screen from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is why the flag
        // is added below.
        final Context appContext = activity.getApplicationContext();
        final InterstitialAd ad = new InterstitialAd(appContext);
        ad.setAdUnitId(unitId);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                if (intentclass != null) {
                    Intent next = new Intent(appContext, intentclass);
                    next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    appContext.startActivity(next);
                    // Cleared after use, so a later close of either slot opens nothing unless
                    // intentclass is set again.
                    intentclass = null;
                }
                // Reloaded on every close, whether or not a screen was opened, so the same object
                // is ready to show again.
                ad.loadAd(new AdRequest.Builder().build());
            }
        });
        ad.loadAd(new AdRequest.Builder().build());
        return ad;
    }

    public static void animationPopUp(View view) {
        TextLibFragment.animationPopUp(view);
    }

    /** The ad service gives no native ad here, so nothing is kept for showGoogleNativeAds. */
    public static void loadNativeAdGoogle(Activity activity) {
    }

    /** With no native ad loaded, the container stays empty. */
    public static void showGoogleNativeAds(Activity activity, LinearLayout container) {
        // GONE also removes the container's space from the layout, not just its content.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Scales with filtering to exactly the given width and height; the aspect ratio changes
        // unless the caller keeps it.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
