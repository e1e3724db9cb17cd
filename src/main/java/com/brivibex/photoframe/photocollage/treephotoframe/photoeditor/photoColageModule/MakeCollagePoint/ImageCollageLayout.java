/*
 * Holds one layout's cell polygons, kept by reference from the constructor, together with drawing
 * flags, mask pairings and the clear index.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * One collage layout: a polygon cell per photo in frame pixels, cell i holding photo i and drawn in
 * list order.
 */
public class ImageCollageLayout {
    /**
     * Each array holds one cell's points; the list is the caller's own object, so later changes to
     * it show here.
     */
    public List<PointF[]> collageLayout;
    /** True for straight-edged tiles that share their dividing lines. */
    public boolean useLine = true;
    /** True when some cells are concave. */
    public boolean checkForConcavite = false;
    /**
     * Starts empty; each entry ties a cell index to a mask index.
     */
    public List<MaskPairSvg> maskPairListSvg = new ArrayList<>();
    /** The cell whose area is cleared from the cells beneath it; -1 for none. */
    public int clearIndex = -1;

    public ImageCollageLayout(List<PointF[]> collageLayout) {
        this.collageLayout = collageLayout;
    }

    public void setClearIndex(int clearIndex) {
        this.clearIndex = clearIndex;
    }
}
