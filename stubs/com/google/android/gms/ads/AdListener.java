/*
 * Stand-in for Google Mobile Ads' AdListener: an ad service with no inventory. Callbacks are
 * only reached through the other stand-ins, which never load an ad.
 */
package com.google.android.gms.ads;

/**
 * Declares only onAdClosed; the library's class also has onAdLoaded and other callbacks.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
