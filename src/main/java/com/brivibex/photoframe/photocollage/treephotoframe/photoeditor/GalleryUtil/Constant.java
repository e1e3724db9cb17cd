/*
 * Holds app-wide settings as static fields, all but three of them non-final, so any class can
 * change them and every reader in the process sees the latest value. The final ones are the log
 * tag, the load size limit and the save id.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil;

import android.graphics.Matrix;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.Start2Activity;

public class  Constant {
    /**
     * Named after the home screen, Start2Activity, so log lines from gallery code carry its tag.
     */
    public static final String TAG = Start2Activity.class.getSimpleName();
    public static int RATIO_BUTTON_SIZE = 17;
    public static final float UPPER_SIZE_FOR_LOAD = 1500f;
    public static int blurRadius = 10;
    public static final int SAVE_IMAGE_ID = 1543;

    
    /**
     * Stays null until something assigns it, so readers must handle a missing matrix.
     */
    public static Matrix preMatrix;

    /**
     * Both start at 1.0, the identity for multiplication, so scaling by them changes nothing until
     * they are reassigned.
     */
    public static float mulX = 1.0f, mulY = 1.0f;

    /**
     * Starts at 0, so any use before it is assigned sees zero.
     */
    public static int displaywidth = 0;
    // Watermark Default Size
    public static int watermark_width = 260;
    public static int watermark_height = 52;

    public static float screenDensity = 1f;

    public static boolean maincollageactivity = false;

    // Limit for image selection.
    public static int MAX_COLLAGE = 15;
    public static int MAX_SCRAPBOOK = 30;

    public static int COLLAGE_IMAGE_LIMIT_MAX = 15;
    public static int COLLAGE_IMAGE_LIMIT_MIN = 0;

    /**
     * Boxed rather than primitive, so assigning null makes any later unboxing throw
     * NullPointerException.
     */
    public static Boolean is_flag = false;
}
