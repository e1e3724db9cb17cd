package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

public class FontCache {
    private static final Hashtable<String, Typeface> cache = new Hashtable<String, Typeface>();

    public static Typeface get(Context context, String name) {
        synchronized (cache) {
            if (name == null || name.length() == 0 || name.compareTo("") == 0) {
                return null;
            }
            if (!cache.containsKey(name)) {
                Typeface t = Typeface.createFromAsset(context.getAssets(), name);
                cache.put(name, t);
            }
            return cache.get(name);
        }
    }
}
