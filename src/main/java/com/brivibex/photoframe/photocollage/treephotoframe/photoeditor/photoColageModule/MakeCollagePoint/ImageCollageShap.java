/*
 * Gathers layouts in collageLayoutList, which starts empty for subclasses to fill, and offers a
 * helper that turns integer coordinates into points.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ShapN classes: every collage layout for N photos at one frame size.
 */
public class ImageCollageShap {
    public List<ImageCollageLayout> collageLayoutList = new ArrayList<>();

    protected PointF initCollagePoint(int x, int y) {
        return new PointF(x, y);
    }
}
