/*
 * decodeFile reads the image twice: first only its bounds, to choose a power-of-two sample size,
 * then the pixels at that size. scaleBitmap resizes a bitmap that is already decoded, with
 * filtering.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Decodes and scales photos for the editors.
 */
public class BitmapScaler {
    /**
     * Longest side, in pixels, that decodeFile keeps; larger photos are sampled down by powers of
     * two until they fit.
     */
    private static final int MAX_SIDE = 1500;

    /**
     * Decodes the image file at path as ARGB_8888, sampled down so that its longer side is at most
     * MAX_SIDE. Throws when the file is missing or is not an image.
     */
    public static Bitmap decodeFile(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // With inJustDecodeBounds the decoder returns no pixels, so a missing or non-image file
        // shows up only as a non-positive size, and the second decode is never tried.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Cannot decode " + path);
        }
        int longerSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Uses integer division. For example, a 4000 px side gives 4000 and then 2000, both over
        // 1500, and 1000 fits, so inSampleSize is 4; a 3000 px side stops at 2 with exactly 1500.
        while (longerSide / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Returns bm scaled to newWidth x newHeight, filtered. The height comes first.
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newHeight, int newWidth) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }
}
