/*
 * Stores a pair of public, mutable indexes that link a layout cell to a mask shape.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint;

/**
 * Pairs a cell of a layout with the index of the mask shape it is shown through.
 */
public class MaskPairSvg {
    public int matrixIndex;
    public int svgIndex;

    public MaskPairSvg(int matrixIndex, int svgIndex) {
        this.matrixIndex = matrixIndex;
        this.svgIndex = svgIndex;
    }
}
