/*
 * Overlays are delegated to ImageEditorActivity; filters and textures are done here. A filter
 * builds one ColorMatrix, saturation first and then a per-channel scale, and draws the photo
 * through it onto a new ARGB_8888 bitmap of the same size. A texture is decoded from resources,
 * stretched to the photo and drawn over a mutable copy in MULTIPLY mode, so white texture pixels
 * leave the photo as it is and darker ones darken it.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * Effects of the editor's, the tree frame's and the photo frame's effect strips: "Light"
 * overlays, multiply textures and three sets of colour filters. Index n is the n-th entry of the
 * matching EffectThumbImageUtility list; index 0 ("none") never reaches these methods. All work
 * is done on the CPU and returns a new bitmap, leaving the one passed in unchanged.
 */
public class ImageEffectFragment {
    /**
     * Per filter: saturation, then red, green and blue scale. Filter n of a set is row n - 1.
     */
    private static final float[][] BLACK_WHITE_FILTERS = {
            {0f, 1f, 1f, 1f}, {0f, 1.3f, 1.3f, 1.3f}, {0f, 0.7f, 0.7f, 0.7f}, {0f, 1.1f, 0.95f, 0.75f}, {0f, 0.85f, 0.95f, 1.15f}};
    /**
     * Saturation above 1 strengthens colour and below 1 mutes it; for example, row 1 (1.3) is more
     * vivid, with red raised to 1.1 and blue lowered to 0.85 for a warmer look.
     */
    private static final float[][] INSTAGRAM_FILTERS = {
            {1.3f, 1.1f, 1f, 0.85f}, {0.8f, 0.9f, 1f, 1.15f}, {1.6f, 1f, 1f, 1f}, {0.6f, 1.1f, 1.05f, 0.9f}, {1.2f, 1.15f, 0.9f, 1.1f}};
    /**
     * Colour is kept at full saturation and one or two channels are raised by 1.3 or 1.4 to tint
     * the photo; channel values past 255 are clamped by the colour filter.
     */
    private static final float[][] RGB_FILTERS = {
            {1f, 1.4f, 1f, 1f}, {1f, 1f, 1.4f, 1f}, {1f, 1f, 1f, 1.4f}, {1f, 1.3f, 1.3f, 1f}, {1f, 1.3f, 1f, 1.3f}};

    /**
     * The overlay of CustomFrame.overlayDrawableList at index, turned to the photo's orientation.
     */
    public static Bitmap getOverlayBitmap(Bitmap bitmap, int index, Context context) {
        return ImageEditorActivity.getOverlayBitmap(bitmap, index, context);
    }

    /**
     * Blend mode for the "Light" overlay at index, as applyOverlay11Imagecollage reads it: odd
     * positions lighten with SCREEN (1), even ones blend with OVERLAY (0).
     */
    public static int isOverlayScreenMode(int index) {
        // For example, index 3 gives 1 (SCREEN) and index 4 gives 0 (OVERLAY).
        return index % 2 == 1 ? 1 : 0;
    }

    public static Bitmap applyOverlay11Imagecollage(Bitmap overlay, Bitmap bitmap, int mode) {
        return ImageEditorActivity.applyOverlay11Imagecollage(overlay, bitmap, mode);
    }

    /**
     * Applies filter index of one set: (false, false) black and white, (true, false) Instagram,
     * (true, true) RGB.
     */
    public static Bitmap setFilterImagecollage(Context context, int index, Bitmap bitmap, boolean isEffect4, boolean isEffect5, boolean flag) {
        // When isEffect4 is false the black-and-white table is used whatever isEffect5 is. The row
        // is index - 1, so index must be 1 to 5.
        float[] filter = (!isEffect4 ? BLACK_WHITE_FILTERS : !isEffect5 ? INSTAGRAM_FILTERS : RGB_FILTERS)[index - 1];
        ColorMatrix colorMatrix = new ColorMatrix();
        // postConcat makes the scale act on the result of the saturation step. For the row {0,
        // 1.1, 0.95, 0.75}, a grey of 100 becomes about 110, 95 and 75, a warm sepia-like tint.
        colorMatrix.setSaturation(filter[0]);
        ColorMatrix scale = new ColorMatrix();
        // An alpha scale of 1 leaves transparency unchanged.
        scale.setScale(filter[1], filter[2], filter[3], 1f);
        colorMatrix.postConcat(scale);
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(output).drawBitmap(bitmap, 0, 0, paint);
        return output;
    }

    /**
     * Multiplies the texture of EffectThumbImageUtility.textureResThumb[index], stretched to the
     * photo, over a copy of bitmap.
     */
    public static Bitmap filterMultiplyImagecollage(Bitmap bitmap, int index, boolean flag, Context context) {
        // Decoded from resources on every call, at the density-scaled size of the resource.
        Bitmap texture = BitmapFactory.decodeResource(context.getResources(), EffectThumbImageUtility.textureResThumb[index]);
        // A mutable ARGB_8888 copy is what a Canvas can draw into, and the input bitmap keeps its
        // pixels.
        Bitmap output = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        Matrix matrix = new Matrix();
        // x and y are scaled separately, so the texture exactly covers the photo and may stretch;
        // for example, a 500x500 texture over a 1000x750 photo is scaled by 2 and 1.5.
        matrix.postScale(((float) output.getWidth()) / texture.getWidth(), ((float) output.getHeight()) / texture.getHeight());
        new Canvas(output).drawBitmap(texture, matrix, paint);
        return output;
    }
}
