/*
 * decodeFile reads only the bounds, picks a sample size and then decodes. getScaledBitmapFromId
 * adds a rotation on top, and maxSizeForDimension gives callers a maxSize derived from the heap.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

/**
 * Loads the picked photos for the frame screens at a size that fits in memory.
 */
public class Utility {

    /**
     * Interstitials shown on the current screen; the frame screens reset it when they open.
     */
    public static int count_ads;

    /**
     * Longest side for each of count photos: a quarter of the heap shared by count square ARGB
     * photos (4 bytes a pixel), at most upperLimit. A 256 MB heap and 9 photos give 1365.
     */
    public static int maxSizeForDimension(Context context, int count, int upperLimit) {
        // count must be at least 1, because a zero count makes the long division throw
        // ArithmeticException.
        int memorySize = (int) Math.sqrt(Runtime.getRuntime().maxMemory() / 4 / 4 / count);
        return Math.min(upperLimit, memorySize);
    }

    /**
     * The photo at path (the one with media id id) with its longer side at most maxSize, turned
     * by orientation degrees; null when it can't be read.
     */
    public static Bitmap getScaledBitmapFromId(String path, Context context, long id, int orientation, int maxSize, boolean isScrapBook) {
        Bitmap bitmap = decodeFile(path, maxSize, isScrapBook);
        // Any multiple of 360, including 0 and negative ones, needs no turn, so the decoded bitmap
        // is returned as it is.
        if (bitmap == null || orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        // Filtering smooths the turned pixels; for 90 or 270 degrees the width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Decodes path with the smallest power-of-two sample size that brings its longer side to at
     * most maxSize; null when it can't be read.
     */
    public static Bitmap decodeFile(String path, int maxSize, boolean isScrapBook) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int longer = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Uses the ceiling of longer divided by the sample size, so a rounded-up side is still
        // held to maxSize: 4000 with maxSize 1365 tries 1 (4000), 2 (2000) and stops at 4 (1000).
        while ((longer + options.inSampleSize - 1) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
