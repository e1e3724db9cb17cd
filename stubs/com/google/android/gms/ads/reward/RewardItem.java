/*
 * Stand-in for Google Mobile Ads' RewardItem. The no-inventory stand-in never grants one.
 */
package com.google.android.gms.ads.reward;

/**
 * Unlike the library's, declares no getType or getAmount.
 */
public interface RewardItem {
}
