/*
 * Opens the uri twice. The first pass reads only the bounds to learn the image size, and the
 * second decodes the image at the chosen sample size.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a picked photo through the content resolver.
 */
public class CustomClass {

    /**
     * Decodes the image at uri, sampled down by powers of two while both sides stay at least
     * width and height, so a 4000x3000 photo asked for 1080x1920 is decoded at 2000x1500.
     */
    public static Bitmap GetBitmapFromUri(Context context, Uri uri, int width, int height) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        input.close();
        // A request larger than the image, for example 800x600 asked for 1080x1920, leaves the
        // sample at 1 and decodes at full size.
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // A fresh stream is needed because the bounds pass has read and closed the first one.
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        input.close();
        return bitmap;
    }
}
