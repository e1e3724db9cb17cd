/*
 * Each call builds a new Preference from the given context, then stores or reads a single boolean
 * under the is_shadow key.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.content.Context;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;

/** Keeps the text editor's shadow choice in the preferences. */
public class SaveData {
    private static final String IS_SHADOW = "is_shadow";

    public static void setIsshadow(Context context, boolean isShadow) {
        new Preference(context).setBoolean(IS_SHADOW, isShadow);
    }

    public static boolean getIsshadow(Context context) {
        return new Preference(context).getBoolean(IS_SHADOW);
    }
}
