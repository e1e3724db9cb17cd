package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Debug;
import android.provider.MediaStore;

import java.text.DecimalFormat;

/**
 * General Utility Method for Photo Gallery.
 */
public class GalleryUtility {

    private static final String TAG = GalleryUtility.class.getSimpleName();

    /**
     * Loads the thumbnail of the given image id and rotates it by the given orientation.
     *
     * @return the rotated thumbnail, the unrotated one if no rotation applies, or null if it
     *         could not be loaded or the context is null
     */
    public static Bitmap getThumbnailBitmap(final Context context, final long id, final int orientation) {

        if (context == null) {
            return null;
        }

        Bitmap resultBitmap = null;

        // Any media store failure is treated like a missing thumbnail and leads to a null return.
        try {
            resultBitmap = MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), id,
                    MediaStore.Images.Thumbnails.MINI_KIND, null);
        } catch (Exception e1) {
        }

        if (resultBitmap == null) {
            return null;
        }

        Bitmap rotatedBitmap = rotateImage(resultBitmap, orientation);

        // Null means the orientation was 0, so the thumbnail is used as loaded.
        if (rotatedBitmap == null) {
            return resultBitmap;
        }

        // createBitmap can return the source itself when no transform applies. Recycling it here
        // would destroy the result.
        if (rotatedBitmap == resultBitmap) {
            return rotatedBitmap;
        }

        // The source is no longer needed once a separate rotated copy exists
        resultBitmap.recycle();

        return rotatedBitmap;
    }

    /**
     * Only 90, 180 and 270 rotate. 0 returns null. Any other value goes through createBitmap with
     * an identity matrix.
     */
    private static Bitmap rotateImage(final Bitmap src, final int degree) {

        final Matrix matrix = new Matrix();
        if (degree == 90) {
            matrix.postRotate(90);
        } else if (degree == 180) {
            matrix.postRotate(180);
        } else if (degree == 270) {
            matrix.postRotate(270);
        }
        if (degree == 0) {
            return null;
        }
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
    }

    public static void logHeap() {

        // Bytes to MiB by dividing by 1048576 (1024 * 1024). For example, 3145728 bytes gives 3.0.
        final double allocated = Debug.getNativeHeapAllocatedSize() / 1048576.0;
        final double available = Debug.getNativeHeapSize() / 1048576.0;
        final double free = Debug.getNativeHeapFreeSize() / 1048576.0;
        final DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);
    }
}
