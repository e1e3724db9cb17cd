/*
 * Holds static arrays of drawable ids, one array per effect strip. The texture and filter arrays
 * each have six entries, with empty_photo at position 0.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views.CustomFrame;

/**
 * Thumbnails of the effect strips. In each list index 0 is "none" and index n shows effect n of
 * the matching ImageEffectFragment method.
 */
public class EffectThumbImageUtility {
    /**
     * The "Light" overlays: CustomFrame's overlay thumbnails, parallel to its overlayDrawableList.
     */
    public static int[] overlayResThumb = CustomFrame.overlayResThumb;
    /**
     * The textures are shown as their own thumbnails; filterMultiplyImagecollage decodes the same
     * resource.
     */
    public static int[] textureResThumb = new int[]{R.drawable.empty_photo, R.drawable.texture_1, R.drawable.texture_2, R.drawable.texture_3, R.drawable.texture_4, R.drawable.texture_5};
    /**
     * Five filters follow the none entry, matching the five rows of each filter table in
     * ImageEffectFragment.
     */
    public static int[] filter1ResThumb = new int[]{R.drawable.empty_photo, R.drawable.filter1_1, R.drawable.filter1_2, R.drawable.filter1_3, R.drawable.filter1_4, R.drawable.filter1_5};
    public static int[] filter2ResThumb = new int[]{R.drawable.empty_photo, R.drawable.filter2_1, R.drawable.filter2_2, R.drawable.filter2_3, R.drawable.filter2_4, R.drawable.filter2_5};
    public static int[] filter3ResThumb = new int[]{R.drawable.empty_photo, R.drawable.filter3_1, R.drawable.filter3_2, R.drawable.filter3_3, R.drawable.filter3_4, R.drawable.filter3_5};
}
