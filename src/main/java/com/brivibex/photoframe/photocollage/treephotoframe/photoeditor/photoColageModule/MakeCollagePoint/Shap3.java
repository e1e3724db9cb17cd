/*
 * Builds the three-region collage layouts for a frame of a given pixel size. The constructor
 * converts width and height to floats, derives edge and fraction coordinates from them once, and
 * reuses those values while it appends 54 ImageCollageLayout objects to collageLayoutList. Each
 * layout is made from a list of three PointF arrays, and each array outlines one photo region as a
 * polygon of three to six corners. Before appending a layout, the constructor may set useLine to
 * false, add MaskPairSvg entries or call setClearIndex on it. The regions range from plain splits
 * and overlapping insets to triangles, slanted strips and other polygons.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint;

import android.graphics.PointF;

import java.util.ArrayList;

/**
 * Collage layouts for three photos, with corner points scaled to the given width and height.
 */
public class Shap3 extends ImageCollageShap {
    /**
     * Three, which is the number of PointF arrays every layout below receives. It is public,
     * static and not final, so any code can change it and all instances share it.
     */
    public static int shapeCount = 3;
    /**
     * Override that turns an integer pair into a PointF. The constructor here never calls it:
     * every point below is built directly with new PointF and keeps its fractional coordinates.
     */
    @Override
    protected PointF initCollagePoint(int x, int y) {
        // Adding 0.5 and casting to int truncates toward zero. Non-negative input therefore comes
        // back unchanged (7 becomes 7.5, then 7), while negative input moves up by one (-3 becomes
        // -2.5, then -2). Both stored coordinates are whole numbers.
        return new PointF((int) ((x * 1.0f) + 0.5f), (int) ((y * 1.0f) + 0.5f));
    }

    /**
     * All points are computed once here from the arguments, and nothing in this class recomputes
     * them. Layouts are appended in a fixed order, so inserting, removing or moving one shifts the
     * list position of every later layout. A zero width or height collapses every point onto one
     * axis.
     */
    public Shap3(int width, int height) {
        // A fresh list replaces whatever the field held, so the first layout added below lands at
        // position 0.
        this.collageLayoutList = new ArrayList();
        // Converting to float before multiplying keeps fractional pixels; for example, width 1001
        // gives xHalf 500.5 rather than 500.
        float w = width;
        float h = height;

        // Position 0 is a full-height column from one third of the width to the right edge, with
        // the left third split at half the height. With width 900 and height 600, region 0 spans x
        // 300 to 900, and regions 1 and 2 span x 0 to 300, at y 300 to 600 and y 0 to 300
        // respectively. Each array lists its corners in turn around the outline, and the starting
        // corner and direction vary from region to region.
        ArrayList arrayList = new ArrayList();
        // 0.33333334f is the float nearest one third, so width 900 gives about 300.
        float xThird = w * 0.33333334f;
        // yEnd and xEnd are the full height and width, and xStart and yStart are 0. All the
        // layouts below share these values, so changing one moves the matching edge of every
        // region that uses it.
        float yEnd = h * 1.0f;
        float xEnd = 1.0f * w;
        float yStart = h * 0.0f;
        arrayList.add(new PointF[]{new PointF(xThird, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart), new PointF(xThird, yStart)});
        float xStart = 0.0f * w;
        float yHalf = h * 0.5f;
        arrayList.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xThird, yEnd), new PointF(xThird, yHalf), new PointF(xStart, yHalf)});
        arrayList.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xThird, yStart), new PointF(xThird, yHalf)});
        // No useLine, mask or clear-index call is made here. The layouts built this way all tile
        // the frame with no overlap or gap, while every overlapping or diagonal layout below sets
        // useLine to false.
        this.collageLayoutList.add(new ImageCollageLayout(arrayList));

        // Position 1 splits the frame at half the height and adds a third rectangle inset 20
        // percent from each edge. With width 1000 and height 800, the inset spans x 200 to 800 and
        // y 160 to 640, so it lies over part of both halves.
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList2.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        // These 20 and 80 percent values are shared with later inset layouts, so changing them
        // moves those insets as well.
        float x20 = w * 0.2f;
        float y20 = h * 0.2f;
        float y80 = h * 0.8f;
        float x80 = w * 0.8f;
        arrayList2.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20)});
        ImageCollageLayout imageCollageLayout2 = new ImageCollageLayout(arrayList2);
        imageCollageLayout2.useLine = false;
        // The first argument, 2, is the position of the inset array in arrayList2. In this file
        // the first argument is always 0, 1 or 2, and the second value is passed as written.
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(2, 0));
        // Every layout here that calls setClearIndex passes 2, and in each of those layouts the
        // third region lies inside the area covered by the other two.
        imageCollageLayout2.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout2);

        // Position 2 is three full-width bands that overlap. With height 1000, they span y 0 to
        // 416, 250 to 768 and 600 to 1000, so neighbouring bands share y 250 to 416 and y 600 to
        // 768.
        ArrayList arrayList3 = new ArrayList();
        float y416 = 0.41601562f * h;
        arrayList3.add(new PointF[]{new PointF(xStart, y416), new PointF(xEnd, y416), new PointF(xEnd, yStart), new PointF(xStart, yStart)});
        float y768 = 0.768f * h;
        float yQuarter = h * 0.25f;
        arrayList3.add(new PointF[]{new PointF(xStart, y768), new PointF(xStart, yQuarter), new PointF(xEnd, yQuarter), new PointF(xEnd, y768)});
        float y60 = 0.6f * h;
        arrayList3.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, y60), new PointF(xEnd, y60), new PointF(xEnd, yEnd)});
        ImageCollageLayout imageCollageLayout3 = new ImageCollageLayout(arrayList3);
        imageCollageLayout3.useLine = false;
        // Each region gets its own pair, at positions 0, 1 and 2 in the same order as the arrays
        // above.
        imageCollageLayout3.maskPairListSvg.add(new MaskPairSvg(0, 105));
        imageCollageLayout3.maskPairListSvg.add(new MaskPairSvg(1, 106));
        imageCollageLayout3.maskPairListSvg.add(new MaskPairSvg(2, 107));
        this.collageLayoutList.add(imageCollageLayout3);

        // Position 3 is two full-height columns that overlap, plus an inset. With width and height
        // 1000, region 0 spans x 0 to 697 and region 1 spans x 313 to 1000. Region 2 spans x 142
        // to 840 and y 182 to 805, lying over both columns.
        ArrayList arrayList4 = new ArrayList();
        float x697 = 0.6972656f * w;
        arrayList4.add(new PointF[]{new PointF(xStart, yStart), new PointF(x697, yStart), new PointF(x697, yEnd), new PointF(xStart, yEnd)});
        float x313 = 0.31345314f * w;
        arrayList4.add(new PointF[]{new PointF(x313, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(x313, yEnd)});
        float x142 = 0.142f * w;
        float y182 = 0.182f * h;
        float x84 = w * 0.84f;
        float y805 = 0.805f * h;
        arrayList4.add(new PointF[]{new PointF(x142, y182), new PointF(x84, y182), new PointF(x84, y805), new PointF(x142, y805)});
        ImageCollageLayout imageCollageLayout4 = new ImageCollageLayout(arrayList4);
        imageCollageLayout4.useLine = false;
        // The second values are not in position order (75, 77, 76), so keep each pair exactly as
        // written.
        imageCollageLayout4.maskPairListSvg.add(new MaskPairSvg(0, 75));
        imageCollageLayout4.maskPairListSvg.add(new MaskPairSvg(1, 77));
        imageCollageLayout4.maskPairListSvg.add(new MaskPairSvg(2, 76));
        imageCollageLayout4.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout4);

        // Position 4 splits the frame at half the width and adds a diamond whose corners lie
        // halfway between the centre and each edge. With width 800 and height 600, the corners are
        // (200, 300), (400, 450), (600, 300) and (400, 150), so the diamond straddles the split.
        // It gets a clear index but no mask pair.
        ArrayList arrayList5 = new ArrayList();
        float xHalf = w * 0.5f;
        arrayList5.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yStart)});
        arrayList5.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart)});
        float xQuarter = w * 0.25f;
        float yThreeQuarter = h * 0.75f;
        float xThreeQuarter = 0.75f * w;
        arrayList5.add(new PointF[]{new PointF(xQuarter, yHalf), new PointF(xHalf, yThreeQuarter), new PointF(xThreeQuarter, yHalf), new PointF(xHalf, yQuarter)});
        ImageCollageLayout imageCollageLayout5 = new ImageCollageLayout(arrayList5);
        imageCollageLayout5.useLine = false;
        imageCollageLayout5.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout5);

        // Position 5 is the left half at full height, with the right half split at half the
        // height. Each region gets its own mask pair.
        ArrayList arrayList6 = new ArrayList();
        arrayList6.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yStart)});
        arrayList6.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xHalf, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        // The array is kept in a local but used only once, so it behaves exactly like the inline
        // arrays.
        PointF[] rightBottom = {new PointF(xHalf, yHalf), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)};
        arrayList6.add(rightBottom);
        ImageCollageLayout imageCollageLayout6 = new ImageCollageLayout(arrayList6);
        imageCollageLayout6.useLine = false;
        imageCollageLayout6.maskPairListSvg.add(new MaskPairSvg(0, 99));
        imageCollageLayout6.maskPairListSvg.add(new MaskPairSvg(1, 100));
        imageCollageLayout6.maskPairListSvg.add(new MaskPairSvg(2, 101));
        this.collageLayoutList.add(imageCollageLayout6);

        // Position 6 has region 0 spanning the full width from y 0 to 0.65 of the height, with the
        // half at y = h split at half the width. With height 1000, region 0 ends at y 650 and the
        // lower cells start at y 500, so region 0 overlaps both by 150 pixels.
        ArrayList arrayList7 = new ArrayList();
        float y65 = 0.65f * h;
        arrayList7.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, y65), new PointF(xEnd, y65), new PointF(xEnd, yStart)});
        arrayList7.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yHalf)});
        arrayList7.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        ImageCollageLayout imageCollageLayout7 = new ImageCollageLayout(arrayList7);
        imageCollageLayout7.useLine = false;
        imageCollageLayout7.maskPairListSvg.add(new MaskPairSvg(0, 102));
        imageCollageLayout7.maskPairListSvg.add(new MaskPairSvg(1, 103));
        imageCollageLayout7.maskPairListSvg.add(new MaskPairSvg(2, 104));
        this.collageLayoutList.add(imageCollageLayout7);

        // Position 7 splits the frame at half the width and adds the same 20 to 80 percent inset
        // as position 1. Its points match position 12 exactly; only the inset's second mask value
        // differs, 9 here and 1 there.
        ArrayList arrayList8 = new ArrayList();
        arrayList8.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yStart)});
        arrayList8.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart)});
        arrayList8.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20)});
        ImageCollageLayout imageCollageLayout8 = new ImageCollageLayout(arrayList8);
        imageCollageLayout8.useLine = false;
        imageCollageLayout8.maskPairListSvg.add(new MaskPairSvg(2, 9));
        imageCollageLayout8.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout8);

        // Position 8 has the same points as position 1; only the inset's second mask value
        // differs, 1 here instead of 0.
        ArrayList arrayList9 = new ArrayList();
        arrayList9.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList9.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        arrayList9.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20)});
        ImageCollageLayout imageCollageLayout9 = new ImageCollageLayout(arrayList9);
        imageCollageLayout9.useLine = false;
        imageCollageLayout9.maskPairListSvg.add(new MaskPairSvg(2, 1));
        imageCollageLayout9.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout9);

        // Position 9 has two left cells, 58 percent of the width wide and split at half the
        // height. Region 2 runs from 42 percent of the width to the right edge, between a quarter
        // and three quarters of the height. With width 1000, the left cells end at x 580 and
        // region 2 starts at x 420, an overlap of 160 pixels. All three regions share one mask
        // value.
        ArrayList arrayList10 = new ArrayList();
        float x58 = 0.58f * w;
        arrayList10.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yHalf), new PointF(x58, yHalf), new PointF(x58, yStart)});
        arrayList10.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yEnd), new PointF(x58, yEnd), new PointF(x58, yHalf)});
        float x42 = 0.42f * w;
        arrayList10.add(new PointF[]{new PointF(x42, yQuarter), new PointF(x42, yThreeQuarter), new PointF(xEnd, yThreeQuarter), new PointF(xEnd, yQuarter)});
        ImageCollageLayout imageCollageLayout10 = new ImageCollageLayout(arrayList10);
        imageCollageLayout10.useLine = false;
        imageCollageLayout10.maskPairListSvg.add(new MaskPairSvg(0, 9));
        imageCollageLayout10.maskPairListSvg.add(new MaskPairSvg(1, 9));
        imageCollageLayout10.maskPairListSvg.add(new MaskPairSvg(2, 9));
        this.collageLayoutList.add(imageCollageLayout10);

        // Position 10 arranges its cells like a mirror of position 9, but uses 46 and 54 percent.
        // The two cells sit on the right from x 0.46w, and the middle-height region runs from the
        // left edge to x 0.54w. With width 1000 they overlap between x 460 and x 540.
        ArrayList arrayList11 = new ArrayList();
        float x46 = 0.46f * w;
        arrayList11.add(new PointF[]{new PointF(x46, yStart), new PointF(x46, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList11.add(new PointF[]{new PointF(xEnd, yHalf), new PointF(xEnd, yEnd), new PointF(x46, yEnd), new PointF(x46, yHalf)});
        float x54 = 0.54f * w;
        arrayList11.add(new PointF[]{new PointF(xStart, yQuarter), new PointF(xStart, yThreeQuarter), new PointF(x54, yThreeQuarter), new PointF(x54, yQuarter)});
        ImageCollageLayout imageCollageLayout11 = new ImageCollageLayout(arrayList11);
        imageCollageLayout11.useLine = false;
        imageCollageLayout11.maskPairListSvg.add(new MaskPairSvg(0, 0));
        imageCollageLayout11.maskPairListSvg.add(new MaskPairSvg(1, 0));
        imageCollageLayout11.maskPairListSvg.add(new MaskPairSvg(2, 0));
        this.collageLayoutList.add(imageCollageLayout11);

        // Position 11 uses 2 percent margins. With width and height 1000, region 0 spans x 20 to
        // 500 and y 20 to 500, and region 1 spans x 520 to 1000 at the same heights, leaving a
        // 20-pixel gap between them. Region 2 spans the full width from y 480 to 980, so it
        // overlaps both cells by 20 pixels.
        ArrayList arrayList12 = new ArrayList();
        float x2 = 0.02f * w;
        float y2 = 0.02f * h;
        arrayList12.add(new PointF[]{new PointF(x2, y2), new PointF(x2, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, y2)});
        float x52 = w * 0.52f;
        arrayList12.add(new PointF[]{new PointF(x52, y2), new PointF(xEnd, y2), new PointF(xEnd, yHalf), new PointF(x52, yHalf)});
        float y48 = 0.48f * h;
        float y98 = 0.98f * h;
        arrayList12.add(new PointF[]{new PointF(xStart, y48), new PointF(xEnd, y48), new PointF(xEnd, y98), new PointF(xStart, y98)});
        ImageCollageLayout imageCollageLayout12 = new ImageCollageLayout(arrayList12);
        imageCollageLayout12.useLine = false;
        imageCollageLayout12.maskPairListSvg.add(new MaskPairSvg(0, 1));
        imageCollageLayout12.maskPairListSvg.add(new MaskPairSvg(1, 1));
        imageCollageLayout12.maskPairListSvg.add(new MaskPairSvg(2, 1));
        this.collageLayoutList.add(imageCollageLayout12);

        // Position 12 has the same points as position 7, with a mask value of 1 rather than 9.
        ArrayList arrayList13 = new ArrayList();
        arrayList13.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yStart)});
        arrayList13.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart)});
        arrayList13.add(new PointF[]{new PointF(x20, y20), new PointF(x20, y80), new PointF(x80, y80), new PointF(x80, y20)});
        ImageCollageLayout imageCollageLayout13 = new ImageCollageLayout(arrayList13);
        imageCollageLayout13.useLine = false;
        imageCollageLayout13.maskPairListSvg.add(new MaskPairSvg(2, 1));
        imageCollageLayout13.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout13);

        // Position 13 is three full-height columns split at one and two thirds of the width,
        // listed middle, left, right. The list order therefore does not follow left-to-right
        // order.
        ArrayList arrayList14 = new ArrayList();
        float xTwoThirds = 0.6666667f * w;
        arrayList14.add(new PointF[]{new PointF(xThird, yEnd), new PointF(xThird, yStart), new PointF(xTwoThirds, yStart), new PointF(xTwoThirds, yEnd)});
        arrayList14.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xThird, yEnd), new PointF(xThird, yStart), new PointF(xStart, yStart)});
        arrayList14.add(new PointF[]{new PointF(xTwoThirds, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart), new PointF(xTwoThirds, yStart)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList14));

        // Position 14 is the right half at full height, with the left half split at two thirds of
        // the height. With height 900, region 1 spans y 600 to 900 and region 2 spans y 0 to 600.
        ArrayList arrayList15 = new ArrayList();
        arrayList15.add(new PointF[]{new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart), new PointF(xHalf, yStart)});
        float yTwoThirds = h * 0.6666667f;
        arrayList15.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yTwoThirds), new PointF(xStart, yTwoThirds)});
        arrayList15.add(new PointF[]{new PointF(xStart, yTwoThirds), new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yTwoThirds)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList15));

        // Position 15 splits the frame at half the height and adds an inset from 20 to 80 percent
        // of the width and from a quarter to three quarters of the height. The inset lies over
        // both halves and gets a clear index but no mask pair.
        ArrayList arrayList16 = new ArrayList();
        arrayList16.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList16.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        arrayList16.add(new PointF[]{new PointF(x20, yQuarter), new PointF(x20, yThreeQuarter), new PointF(x80, yThreeQuarter), new PointF(x80, yQuarter)});
        ImageCollageLayout imageCollageLayout16 = new ImageCollageLayout(arrayList16);
        imageCollageLayout16.useLine = false;
        imageCollageLayout16.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout16);

        // Position 16 is a right column from two thirds of the width, with the left two thirds
        // split at half the height.
        ArrayList arrayList17 = new ArrayList();
        arrayList17.add(new PointF[]{new PointF(xTwoThirds, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart), new PointF(xTwoThirds, yStart)});
        arrayList17.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xTwoThirds, yEnd), new PointF(xTwoThirds, yHalf), new PointF(xStart, yHalf)});
        arrayList17.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xTwoThirds, yStart), new PointF(xTwoThirds, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList17));

        // Position 17 has the same cells as position 5, but it leaves useLine untouched and adds
        // no mask pairs.
        ArrayList arrayList18 = new ArrayList();
        arrayList18.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yStart), new PointF(xStart, yStart)});
        arrayList18.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xHalf, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList18.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList18));

        // Position 18 is the inset of position 15 laid over halves split at half the width
        // instead.
        ArrayList arrayList19 = new ArrayList();
        arrayList19.add(new PointF[]{new PointF(xStart, yStart), new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yStart)});
        arrayList19.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart)});
        arrayList19.add(new PointF[]{new PointF(x20, yQuarter), new PointF(x20, yThreeQuarter), new PointF(x80, yThreeQuarter), new PointF(x80, yQuarter)});
        ImageCollageLayout imageCollageLayout19 = new ImageCollageLayout(arrayList19);
        imageCollageLayout19.useLine = false;
        imageCollageLayout19.setClearIndex(2);
        this.collageLayoutList.add(imageCollageLayout19);

        // Position 19 is the left third at full height, with the other two thirds split at half
        // the height.
        ArrayList arrayList20 = new ArrayList();
        arrayList20.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xThird, yEnd), new PointF(xThird, yStart), new PointF(xStart, yStart)});
        arrayList20.add(new PointF[]{new PointF(xThird, yStart), new PointF(xThird, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList20.add(new PointF[]{new PointF(xThird, yHalf), new PointF(xThird, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList20));

        // Position 20 is the left two thirds at full height, with the right third split at half
        // the height.
        ArrayList arrayList21 = new ArrayList();
        arrayList21.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xTwoThirds, yEnd), new PointF(xTwoThirds, yStart), new PointF(xStart, yStart)});
        arrayList21.add(new PointF[]{new PointF(xTwoThirds, yStart), new PointF(xTwoThirds, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yStart)});
        arrayList21.add(new PointF[]{new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList21));

        // Position 21 is three full-width bands; with height 900 they meet at about y 300 and y
        // 600.
        ArrayList arrayList22 = new ArrayList();
        float yThird = 0.33333334f * h;
        arrayList22.add(new PointF[]{new PointF(xStart, yThird), new PointF(xEnd, yThird), new PointF(xEnd, yStart), new PointF(xStart, yStart)});
        arrayList22.add(new PointF[]{new PointF(xStart, yTwoThirds), new PointF(xStart, yThird), new PointF(xEnd, yThird), new PointF(xEnd, yTwoThirds)});
        arrayList22.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, yTwoThirds), new PointF(xEnd, yTwoThirds), new PointF(xEnd, yEnd)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList22));

        // Position 22 is a full-width band over the first third of the height, with the rest split
        // at half the width.
        ArrayList arrayList23 = new ArrayList();
        arrayList23.add(new PointF[]{new PointF(xStart, yThird), new PointF(xEnd, yThird), new PointF(xEnd, yStart), new PointF(xStart, yStart)});
        arrayList23.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yThird), new PointF(xStart, yThird)});
        arrayList23.add(new PointF[]{new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yThird), new PointF(xHalf, yThird)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList23));

        // Position 23 is the half at y = h as one cell, with the half at y = 0 split at half the
        // width.
        ArrayList arrayList24 = new ArrayList();
        arrayList24.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yHalf), new PointF(xStart, yHalf)});
        arrayList24.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yHalf)});
        arrayList24.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yHalf), new PointF(xHalf, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList24));

        // Position 24 has bands meeting at a quarter and three quarters of the height, so the
        // middle band is twice as tall as each outer one. With height 800, they meet at y 200 and
        // y 600.
        ArrayList arrayList25 = new ArrayList();
        arrayList25.add(new PointF[]{new PointF(xStart, yQuarter), new PointF(xEnd, yQuarter), new PointF(xEnd, yStart), new PointF(xStart, yStart)});
        arrayList25.add(new PointF[]{new PointF(xStart, yThreeQuarter), new PointF(xStart, yQuarter), new PointF(xEnd, yQuarter), new PointF(xEnd, yThreeQuarter)});
        arrayList25.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, yThreeQuarter), new PointF(xEnd, yThreeQuarter), new PointF(xEnd, yEnd)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList25));

        // Position 25 is a full-width band from two thirds of the height to yEnd, with y 0 to two
        // thirds split at half the width.
        ArrayList arrayList26 = new ArrayList();
        arrayList26.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yTwoThirds), new PointF(xStart, yTwoThirds)});
        arrayList26.add(new PointF[]{new PointF(xStart, yTwoThirds), new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yTwoThirds)});
        arrayList26.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList26));

        // Position 26 is a full-width region from one third of the height to yEnd, with the first
        // third split at half the width.
        ArrayList arrayList27 = new ArrayList();
        arrayList27.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yThird), new PointF(xStart, yThird)});
        arrayList27.add(new PointF[]{new PointF(xStart, yThird), new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yThird)});
        arrayList27.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yThird), new PointF(xHalf, yThird)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList27));

        // Positions 27 through 46 use triangles and slanted quadrilaterals that still meet edge to
        // edge, and each sets useLine to false. Here a left quadrilateral and a right
        // quadrilateral reach down to the centre, and a triangle joins the centre to the two
        // corners at y = h. With width 800 and height 600, the centre is (400, 300).
        ArrayList arrayList28 = new ArrayList();
        arrayList28.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yHalf), new PointF(xStart, yEnd)});
        arrayList28.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        arrayList28.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yHalf)});
        ImageCollageLayout imageCollageLayout28 = new ImageCollageLayout(arrayList28);
        imageCollageLayout28.useLine = false;
        this.collageLayoutList.add(imageCollageLayout28);

        // Position 28 is a triangle from both corners at y = 0 to the centre, with the rest split
        // at half the width into two quadrilaterals that share the centre.
        ArrayList arrayList29 = new ArrayList();
        arrayList29.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yHalf)});
        arrayList29.add(new PointF[]{new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yHalf)});
        arrayList29.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yHalf), new PointF(xHalf, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout29 = new ImageCollageLayout(arrayList29);
        imageCollageLayout29.useLine = false;
        this.collageLayoutList.add(imageCollageLayout29);

        // Position 29 is a triangle on the right edge with its tip at the centre, plus two
        // quadrilaterals that meet along y = h/2 on the left.
        ArrayList arrayList30 = new ArrayList();
        arrayList30.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yHalf), new PointF(xStart, yHalf)});
        arrayList30.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yStart), new PointF(xEnd, yEnd)});
        arrayList30.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xHalf, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout30 = new ImageCollageLayout(arrayList30);
        imageCollageLayout30.useLine = false;
        this.collageLayoutList.add(imageCollageLayout30);

        // Position 30 turns the pattern of position 29: a triangle on the left edge with its tip
        // at the centre, and two quadrilaterals that meet along y = h/2 on the right.
        ArrayList arrayList31 = new ArrayList();
        arrayList31.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yHalf), new PointF(xStart, yEnd)});
        arrayList31.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yHalf), new PointF(xHalf, yHalf)});
        arrayList31.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xHalf, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yEnd)});
        ImageCollageLayout imageCollageLayout31 = new ImageCollageLayout(arrayList31);
        imageCollageLayout31.useLine = false;
        this.collageLayoutList.add(imageCollageLayout31);

        // Position 31 cuts the frame along the diagonal from (w, 0) to (0, h). Region 2 is the
        // whole triangle at corner (w, h), and the other half splits at the centre into a triangle
        // on the y = 0 edge and one on the left edge. The centre (400, 300) for an 800 by 600
        // frame lies on that diagonal, so the three regions meet without a gap.
        ArrayList arrayList32 = new ArrayList();
        arrayList32.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yHalf)});
        arrayList32.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yHalf), new PointF(xStart, yEnd)});
        arrayList32.add(new PointF[]{new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout32 = new ImageCollageLayout(arrayList32);
        imageCollageLayout32.useLine = false;
        this.collageLayoutList.add(imageCollageLayout32);

        // Position 32 cuts along the other diagonal, from (0, 0) to (w, h). Region 2 is the
        // triangle at corner (0, h), and the other half splits at the centre into triangles on the
        // y = 0 edge and the right edge.
        ArrayList arrayList33 = new ArrayList();
        arrayList33.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yHalf)});
        arrayList33.add(new PointF[]{new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yHalf)});
        arrayList33.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout33 = new ImageCollageLayout(arrayList33);
        imageCollageLayout33.useLine = false;
        this.collageLayoutList.add(imageCollageLayout33);

        // Position 33 makes region 2 the triangle at corner (0, 0), cut off by the diagonal from
        // (0, h) to (w, 0). The other half splits at the centre into triangles on the y = h edge
        // and the right edge.
        ArrayList arrayList34 = new ArrayList();
        arrayList34.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        arrayList34.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yStart), new PointF(xEnd, yEnd)});
        arrayList34.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, yStart), new PointF(xEnd, yStart)});
        ImageCollageLayout imageCollageLayout34 = new ImageCollageLayout(arrayList34);
        imageCollageLayout34.useLine = false;
        this.collageLayoutList.add(imageCollageLayout34);

        // Position 34 makes region 0 the triangle at corner (w, 0), cut off by the diagonal from
        // (0, 0) to (w, h). The other half splits at the centre into triangles on the left edge
        // and the y = h edge.
        ArrayList arrayList35 = new ArrayList();
        arrayList35.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd)});
        arrayList35.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, yStart), new PointF(xHalf, yHalf)});
        arrayList35.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout35 = new ImageCollageLayout(arrayList35);
        imageCollageLayout35.useLine = false;
        this.collageLayoutList.add(imageCollageLayout35);

        // Position 35 is a quarter-size rectangle in the (w, 0) corner, with the rest cut by a
        // line from the centre to (0, h).
        ArrayList arrayList36 = new ArrayList();
        arrayList36.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yHalf), new PointF(xStart, yEnd)});
        arrayList36.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        arrayList36.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yHalf), new PointF(xHalf, yHalf)});
        ImageCollageLayout imageCollageLayout36 = new ImageCollageLayout(arrayList36);
        imageCollageLayout36.useLine = false;
        this.collageLayoutList.add(imageCollageLayout36);

        // Position 36 is a quarter-size rectangle in the (0, 0) corner, with the rest cut by a
        // line from the centre to (w, h).
        ArrayList arrayList37 = new ArrayList();
        arrayList37.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yHalf)});
        arrayList37.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yHalf)});
        arrayList37.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xHalf, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout37 = new ImageCollageLayout(arrayList37);
        imageCollageLayout37.useLine = false;
        this.collageLayoutList.add(imageCollageLayout37);

        // Position 37 is a quarter-size rectangle in the (0, h) corner, with the rest cut by a
        // line from the centre to (w, 0).
        ArrayList arrayList38 = new ArrayList();
        arrayList38.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yEnd)});
        arrayList38.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yHalf)});
        arrayList38.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yEnd)});
        ImageCollageLayout imageCollageLayout38 = new ImageCollageLayout(arrayList38);
        imageCollageLayout38.useLine = false;
        this.collageLayoutList.add(imageCollageLayout38);

        // Position 38 is a quarter-size rectangle in the (w, h) corner, with the rest cut by a
        // line from the centre to (0, 0).
        ArrayList arrayList39 = new ArrayList();
        arrayList39.add(new PointF[]{new PointF(xEnd, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yHalf), new PointF(xEnd, yHalf)});
        arrayList39.add(new PointF[]{new PointF(xEnd, yHalf), new PointF(xHalf, yHalf), new PointF(xStart, yStart), new PointF(xEnd, yStart)});
        arrayList39.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yHalf), new PointF(xHalf, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout39 = new ImageCollageLayout(arrayList39);
        imageCollageLayout39.useLine = false;
        this.collageLayoutList.add(imageCollageLayout39);

        // Position 39 uses two parallel cuts, from (0, h/2) to (w, 0) and from (0, h) to (w, h/2),
        // giving two corner triangles with a parallelogram between them. With height 600, the band
        // covers y 300 to 600 on the left edge and y 0 to 300 on the right.
        ArrayList arrayList40 = new ArrayList();
        arrayList40.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xStart, yHalf)});
        arrayList40.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xEnd, yStart), new PointF(xEnd, yHalf), new PointF(xStart, yEnd)});
        arrayList40.add(new PointF[]{new PointF(xEnd, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout40 = new ImageCollageLayout(arrayList40);
        imageCollageLayout40.useLine = false;
        this.collageLayoutList.add(imageCollageLayout40);

        // Position 40 has the same stripes sloping the other way, with cuts from (0, 0) to (w,
        // h/2) and from (0, h/2) to (w, h).
        ArrayList arrayList41 = new ArrayList();
        arrayList41.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yHalf)});
        arrayList41.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yHalf)});
        arrayList41.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout41 = new ImageCollageLayout(arrayList41);
        imageCollageLayout41.useLine = false;
        this.collageLayoutList.add(imageCollageLayout41);

        // Position 41 stands the stripes on their side, with cuts from (w/2, 0) to (0, h) and from
        // (w, 0) to (w/2, h).
        ArrayList arrayList42 = new ArrayList();
        arrayList42.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xStart, yEnd)});
        arrayList42.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yEnd), new PointF(xStart, yEnd)});
        arrayList42.add(new PointF[]{new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yEnd)});
        ImageCollageLayout imageCollageLayout42 = new ImageCollageLayout(arrayList42);
        imageCollageLayout42.useLine = false;
        this.collageLayoutList.add(imageCollageLayout42);

        // Position 42 is position 41 sloping the other way, with cuts from (0, 0) to (w/2, h) and
        // from (w/2, 0) to (w, h).
        ArrayList arrayList43 = new ArrayList();
        arrayList43.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yEnd), new PointF(xStart, yEnd)});
        arrayList43.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yEnd)});
        arrayList43.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd)});
        ImageCollageLayout imageCollageLayout43 = new ImageCollageLayout(arrayList43);
        imageCollageLayout43.useLine = false;
        this.collageLayoutList.add(imageCollageLayout43);

        // Position 43 is a triangle with its base on the y = 0 edge and its tip at (w/2, h), with
        // a right triangle filling each side.
        ArrayList arrayList44 = new ArrayList();
        arrayList44.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xHalf, yEnd)});
        arrayList44.add(new PointF[]{new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xHalf, yEnd)});
        arrayList44.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout44 = new ImageCollageLayout(arrayList44);
        imageCollageLayout44.useLine = false;
        this.collageLayoutList.add(imageCollageLayout44);

        // Position 44 reverses position 43: the middle triangle has its base on the y = h edge and
        // its tip at (w/2, 0).
        ArrayList arrayList45 = new ArrayList();
        arrayList45.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xHalf, yStart), new PointF(xEnd, yEnd)});
        arrayList45.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd)});
        arrayList45.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout45 = new ImageCollageLayout(arrayList45);
        imageCollageLayout45.useLine = false;
        this.collageLayoutList.add(imageCollageLayout45);

        // Position 45 cuts triangles from corners (0, 0) and (w, h) and lets region 2 cover the
        // rest. The cuts differ: with height 1200, the first covers y 0 to 600 of the left edge,
        // while the second covers y 700 to 1200 of the right edge.
        ArrayList arrayList46 = new ArrayList();
        arrayList46.add(new PointF[]{new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xStart, yHalf)});
        float ySevenTwelfths = 0.5833333f * h;
        arrayList46.add(new PointF[]{new PointF(xEnd, ySevenTwelfths), new PointF(xEnd, yEnd), new PointF(xHalf, yEnd)});
        // The six points trace the outline in turn. The edge from (w, 7h/12) to (w/2, h) is shared
        // with region 1, and the edge from (w/2, 0) to (0, h/2) is shared with region 0.
        arrayList46.add(new PointF[]{new PointF(xHalf, yStart), new PointF(xEnd, yStart), new PointF(xEnd, ySevenTwelfths), new PointF(xHalf, yEnd), new PointF(xStart, yEnd), new PointF(xStart, yHalf)});
        ImageCollageLayout imageCollageLayout46 = new ImageCollageLayout(arrayList46);
        imageCollageLayout46.useLine = false;
        this.collageLayoutList.add(imageCollageLayout46);

        // Position 46 cuts off region 0 with a slanted line from (0, 2h/3) to (w, h/3), then
        // splits the rest with a line from the centre to (2w/3, h). With width and height 600, the
        // slanted line runs from (0, 400) to (600, 200) and passes through the centre (300, 300),
        // so no gap opens.
        ArrayList arrayList47 = new ArrayList();
        arrayList47.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yThird), new PointF(xStart, yTwoThirds)});
        arrayList47.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xStart, yTwoThirds), new PointF(xHalf, yHalf), new PointF(xTwoThirds, yEnd)});
        arrayList47.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xEnd, yThird), new PointF(xEnd, yEnd), new PointF(xTwoThirds, yEnd)});
        ImageCollageLayout imageCollageLayout47 = new ImageCollageLayout(arrayList47);
        imageCollageLayout47.useLine = false;
        this.collageLayoutList.add(imageCollageLayout47);

        // Position 47 has three regions that meet at (7w/12, 7h/12), which is (700, 700) for a
        // 1200 by 1200 frame. Along the y = 0 edge, region 0 takes x 0 to 500 and region 1 takes x
        // 500 to 1200. Region 2 is a five-point polygon covering the y = h edge and each side
        // below y 900 on the left and y 800 on the right.
        ArrayList arrayList48 = new ArrayList();
        float xFiveTwelfths = 0.41666666f * w;
        float xSevenTwelfths = 0.5833333f * w;
        arrayList48.add(new PointF[]{new PointF(xStart, yStart), new PointF(xFiveTwelfths, yStart), new PointF(xSevenTwelfths, ySevenTwelfths), new PointF(xStart, yThreeQuarter)});
        arrayList48.add(new PointF[]{new PointF(xFiveTwelfths, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yTwoThirds), new PointF(xSevenTwelfths, ySevenTwelfths)});
        arrayList48.add(new PointF[]{new PointF(xEnd, yTwoThirds), new PointF(xEnd, yEnd), new PointF(xStart, yEnd), new PointF(xStart, yThreeQuarter), new PointF(xSevenTwelfths, ySevenTwelfths)});
        ImageCollageLayout imageCollageLayout48 = new ImageCollageLayout(arrayList48);
        imageCollageLayout48.useLine = false;
        this.collageLayoutList.add(imageCollageLayout48);

        // Position 48 is three bands with borders that slope the same way. With height 1200, the
        // borders run from y 500 to 300 and from y 900 to 700, left to right. The middle band is
        // therefore 400 pixels tall at both sides, while region 0 narrows from 500 to 300 and
        // region 2 widens from 300 to 500.
        ArrayList arrayList49 = new ArrayList();
        float yFiveTwelfths = h * 0.41666666f;
        arrayList49.add(new PointF[]{new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yQuarter), new PointF(xStart, yFiveTwelfths)});
        arrayList49.add(new PointF[]{new PointF(xStart, yFiveTwelfths), new PointF(xEnd, yQuarter), new PointF(xEnd, ySevenTwelfths), new PointF(xStart, yThreeQuarter)});
        arrayList49.add(new PointF[]{new PointF(xStart, yThreeQuarter), new PointF(xEnd, ySevenTwelfths), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList49));

        // Position 49 uses the arrangement of position 14, but the left half is split at half the
        // height rather than at two thirds.
        ArrayList arrayList50 = new ArrayList();
        arrayList50.add(new PointF[]{new PointF(xHalf, yEnd), new PointF(xEnd, yEnd), new PointF(xEnd, yStart), new PointF(xHalf, yStart)});
        arrayList50.add(new PointF[]{new PointF(xStart, yEnd), new PointF(xHalf, yEnd), new PointF(xHalf, yHalf), new PointF(xStart, yHalf)});
        arrayList50.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xHalf, yStart), new PointF(xHalf, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList50));

        // Position 50 has borders that slope differently, from (0, h/4) to (w, 5h/12) and from (0,
        // 3h/4) to (w, 2h/3). With height 1200, the middle band is 600 pixels tall at the left
        // edge and 300 at the right.
        ArrayList arrayList51 = new ArrayList();
        arrayList51.add(new PointF[]{new PointF(xStart, yQuarter), new PointF(xStart, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yFiveTwelfths)});
        arrayList51.add(new PointF[]{new PointF(xEnd, yFiveTwelfths), new PointF(xEnd, yTwoThirds), new PointF(xStart, yThreeQuarter), new PointF(xStart, yQuarter)});
        arrayList51.add(new PointF[]{new PointF(xStart, yThreeQuarter), new PointF(xEnd, yTwoThirds), new PointF(xEnd, yEnd), new PointF(xStart, yEnd)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList51));

        // Position 51 is three slanted columns. With width 1200, the borders run from x 300 at y =
        // 0 to x 500 at y = h, and from x 700 to x 900. Both borders lean the same way, so the
        // middle column is 400 pixels wide at both edges.
        ArrayList arrayList52 = new ArrayList();
        arrayList52.add(new PointF[]{new PointF(xStart, yStart), new PointF(xQuarter, yStart), new PointF(xFiveTwelfths, yEnd), new PointF(xStart, yEnd)});
        arrayList52.add(new PointF[]{new PointF(xQuarter, yStart), new PointF(xSevenTwelfths, yStart), new PointF(xThreeQuarter, yEnd), new PointF(xFiveTwelfths, yEnd)});
        arrayList52.add(new PointF[]{new PointF(xSevenTwelfths, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xThreeQuarter, yEnd)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList52));

        // Position 52 keeps the first border of position 51, but the second leans the other way,
        // from x 900 to x 800 for width 1200. The middle column therefore narrows from 600 pixels
        // at y = 0 to 300 at y = h.
        ArrayList arrayList53 = new ArrayList();
        arrayList53.add(new PointF[]{new PointF(xStart, yStart), new PointF(xQuarter, yStart), new PointF(xFiveTwelfths, yEnd), new PointF(xStart, yEnd)});
        arrayList53.add(new PointF[]{new PointF(xQuarter, yStart), new PointF(xThreeQuarter, yStart), new PointF(xTwoThirds, yEnd), new PointF(xFiveTwelfths, yEnd)});
        arrayList53.add(new PointF[]{new PointF(xThreeQuarter, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xTwoThirds, yEnd)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList53));

        // Position 53 is a chevron: lines from (5w/6, 0) and from (5w/6, h) meet at the centre.
        // Region 1 is a five-point polygon reaching in from the right edge, and regions 0 and 2
        // fill the left part on either side of y = h/2. With width 1200 and height 800, the lines
        // run from (1000, 0) and (1000, 800) to (600, 400).
        ArrayList arrayList54 = new ArrayList();
        float xFiveSixths = w * 0.8333333f;
        arrayList54.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xStart, yStart), new PointF(xFiveSixths, yStart), new PointF(xHalf, yHalf)});
        arrayList54.add(new PointF[]{new PointF(xFiveSixths, yStart), new PointF(xEnd, yStart), new PointF(xEnd, yEnd), new PointF(xFiveSixths, yEnd), new PointF(xHalf, yHalf)});
        arrayList54.add(new PointF[]{new PointF(xStart, yHalf), new PointF(xHalf, yHalf), new PointF(xFiveSixths, yEnd), new PointF(xStart, yEnd)});
        ImageCollageLayout imageCollageLayout54 = new ImageCollageLayout(arrayList54);
        imageCollageLayout54.useLine = false;
        this.collageLayoutList.add(imageCollageLayout54);
    }
}
