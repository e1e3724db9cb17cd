/*
 * Stand-in for Google Mobile Ads' InterstitialAd: an ad service with no inventory, so an
 * interstitial never loads and show() does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * The listener is dropped here, unlike the library, which calls it back.
     */
    public void setAdListener(AdListener listener) {
    }

    /** No inventory: the request never fills. */
    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
