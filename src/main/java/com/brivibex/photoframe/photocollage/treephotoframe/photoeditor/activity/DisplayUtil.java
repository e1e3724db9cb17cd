/*
 * Both methods read the context's current display metrics, so their values follow configuration
 * changes such as rotation.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.content.Context;

/**
 * Size of the display in pixels.
 */
public class DisplayUtil {
    public static int getDisplayWidthPixels(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayheightPixels(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
