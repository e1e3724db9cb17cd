package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass;

import android.content.Context;

import java.util.Locale;

public class CommonLibrary {
    public static boolean purchased;

    public static boolean isAppPro(Context context) {
        context.getPackageName().toLowerCase(Locale.ENGLISH);
        if (purchased) {
        }
        return true;
    }
}
