/*
 * Checks BitmapScaler's two paths: scaleBitmap() resizing to given bounds and decodeFile()
 * sampling a large image file down while decoding it.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapScalerTest {
    @Test
    public void scaleTakesTheHeightFirst() {
        // The result is 1028 wide and 771 tall, so the second argument sets the width and the
        // first the height.
        Bitmap scaled = BitmapScaler.scaleBitmap(Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888), 771, 1028);
        assertEquals(1028, scaled.getWidth());
        assertEquals(771, scaled.getHeight());
    }

    @Test
    public void decodeSamplesALargePhotoDown() throws IOException {
        File file = File.createTempFile("wide", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 3200 x 8 PNG decodes to 800 wide, a quarter of its width.
            Bitmap.createBitmap(3200, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertEquals(800, BitmapScaler.decodeFile(file.getPath()).getWidth());
    }
}
