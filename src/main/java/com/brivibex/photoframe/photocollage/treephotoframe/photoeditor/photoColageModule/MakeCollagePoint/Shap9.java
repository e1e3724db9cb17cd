/*
 * Builds fourteen alternative collage layouts for nine photos. Each layout is a list of nine
 * polygons whose vertices are fixed fractions of the given width and height. The constructor
 * computes each fraction once as a float and wraps each group of nine PointF arrays in an
 * ImageCollageLayout. It appends that layout to the inherited collageLayoutList, so a layout's
 * index in that list follows the order of construction here. Many helper coordinates are computed
 * early and reused by later layouts, so changing one moves the cells of every layout that reads
 * it. Some layouts also set useLine, checkForConcavite or mask pairs on their ImageCollageLayout
 * after it is built.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the static count, keeps no fields of its own; all output lands in the inherited
 * collageLayoutList, which the constructor fills.
 */
public class Shap9 extends ImageCollageShap {
    /**
     * Number of cells in each layout built here: each of the fourteen lists below holds exactly
     * nine PointF arrays, so adding or removing a cell in one layout breaks that match. The field
     * is public, static and not final, so any code can reassign it for all instances at once.
     */
    public static int shapeCount = 9;

    /**
     * Derives every vertex as a fraction of width or height, so the same layouts scale to any
     * frame size. The inputs are not checked: a zero width or height collapses the polygons to
     * zero-area lines, and negative values mirror them. Both ints are widened to float once, so
     * very large sizes lose precision in their low digits.
     */
    public Shap9(int width, int height) {
        // Replaces any list already held in the field with an empty one, so after construction it
        // holds exactly the fourteen layouts appended below, in order.
        this.collageLayoutList = new ArrayList();
        // First layout is three slanted columns; its cells go left column top to bottom, right
        // column top to bottom, then the middle column top to bottom.
        List arrayList = new ArrayList();
        float w = width;
        float h = height;
        // Multiplying by zero keeps left and top at 0 for any finite size; together with right and
        // bottom these name the frame edges every layout uses.
        float left = w * 0.0f;
        float top = 0.0f * h;
        // The left column's right edge is one straight slanted line through x = xSixth, xQuarter,
        // xThird and xFiveTwelfths at y = 0, yThird, yTwoThirds and h, moving right by a twelfth
        // of the width per third of the height; with w = 1200 those are about 200, 300, 400 and
        // 500.
        float xSixth = 0.16666667f * w;
        float xQuarter = w * 0.25f;
        float yThird = h * 0.33333334f;
        // Top-left cell: a flat top from the corner to xSixth, then the slanted side down to
        // (xQuarter, yThird).
        arrayList.add(new PointF[]{new PointF(left, top), new PointF(xSixth, top), new PointF(xQuarter, yThird), new PointF(left, yThird)});
        float xThird = 0.33333334f * w;
        float yTwoThirds = h * 0.6666667f;
        // Each left cell starts exactly where the one above ended on the slanted line, reusing the
        // same variables, so the column has no gaps or overlaps.
        arrayList.add(new PointF[]{new PointF(left, yThird), new PointF(xQuarter, yThird), new PointF(xThird, yTwoThirds), new PointF(left, yTwoThirds)});
        float xFiveTwelfths = w * 0.41666666f;
        float bottom = h * 1.0f;
        // Bottom-left cell meets the frame bottom at xFiveTwelfths, the last point of the slanted
        // line.
        arrayList.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xFiveTwelfths, bottom), new PointF(left, bottom)});
        // The right column mirrors the left: its inner edge passes xFiveSixths, xThreeQuarters,
        // xTwoThirds and xSevenTwelfths, about 1000, 900, 800 and 700 for w = 1200.
        float xFiveSixths = w * 0.8333333f;
        float right = w * 1.0f;
        float xThreeQuarters = w * 0.75f;
        arrayList.add(new PointF[]{new PointF(xFiveSixths, top), new PointF(right, top), new PointF(right, yThird), new PointF(xThreeQuarters, yThird)});
        float xTwoThirds = w * 0.6666667f;
        // Shares (right, yThird) and (xThreeQuarters, yThird) with the cell above through the same
        // variables, so moving either factor moves both cells together.
        arrayList.add(new PointF[]{new PointF(right, yThird), new PointF(right, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xThreeQuarters, yThird)});
        float xSevenTwelfths = w * 0.5833333f;
        arrayList.add(new PointF[]{new PointF(right, yTwoThirds), new PointF(right, bottom), new PointF(xSevenTwelfths, bottom), new PointF(xTwoThirds, yTwoThirds)});
        // Middle cells are trapezoids between the two slanted lines, narrowing downward: with w =
        // 1200 the top one spans 200 to 1000 at y = 0 and 300 to 900 at yThird, while the bottom
        // one narrows from 400 to 800 at yTwoThirds to 500 to 700 at the bottom.
        arrayList.add(new PointF[]{new PointF(xFiveSixths, top), new PointF(xThreeQuarters, yThird), new PointF(xQuarter, yThird), new PointF(xSixth, top)});
        arrayList.add(new PointF[]{new PointF(xThreeQuarters, yThird), new PointF(xTwoThirds, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xQuarter, yThird)});
        arrayList.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xSevenTwelfths, bottom), new PointF(xFiveTwelfths, bottom), new PointF(xThird, yTwoThirds)});
        // Added without touching useLine or the other flags, so this layout keeps whatever
        // ImageCollageLayout sets by default.
        this.collageLayoutList.add(new ImageCollageLayout(arrayList));
        // Second layout is a 3 by 3 grid whose inner edges bend at their midpoints, so
        // neighbouring cells interlock; cells are listed row by row, left to right.
        List arrayList2 = new ArrayList();
        // This grid uses the truncated factors 0.333 and 0.666 rather than the thirds above, so
        // with h = 1200 its first row line lies at 399.6 instead of 400, and its right column and
        // bottom row take 0.334 of the frame.
        float xCell1 = 0.333f * w;
        float yCell1 = h * 0.333f;
        float xCell1Mid = w * 0.1665f;
        float yQuarter = h * 0.25f;
        // Top-left cell: its bottom edge dips to (xCell1Mid, yQuarter), a notch a quarter of the
        // height down, which the middle-left cell fills through the same point.
        arrayList2.add(new PointF[]{new PointF(left, top), new PointF(xCell1, top), new PointF(xCell1, yCell1), new PointF(xCell1Mid, yQuarter), new PointF(left, yCell1)});
        float xCell2 = w * 0.666f;
        float xCell2Mid = w * 0.4995f;
        // The top-middle cell bends the other way: its bottom edge reaches down to yNotchTop,
        // below the row line at yCell1, into the centre cell's space.
        float yNotchTop = h * 0.416f;
        arrayList2.add(new PointF[]{new PointF(xCell1, top), new PointF(xCell2, top), new PointF(xCell2, yCell1), new PointF(xCell2Mid, yNotchTop), new PointF(xCell1, yCell1)});
        float xCell3Mid = w * 0.8325f;
        arrayList2.add(new PointF[]{new PointF(xCell2, top), new PointF(right, top), new PointF(right, yCell1), new PointF(xCell3Mid, yQuarter), new PointF(xCell2, yCell1)});
        // Filled element by element because it has seven vertices: it rises into the top-left
        // cell's notch, pushes right into the centre at (xNotchLeft, yCellMid), and drops into the
        // bottom-left cell at (xCell1Mid, yThreeQuarters).
        PointF[] middleLeft = new PointF[7];
        middleLeft[0] = new PointF(left, yCell1);
        middleLeft[1] = new PointF(xCell1Mid, yQuarter);
        middleLeft[2] = new PointF(xCell1, yCell1);
        float xNotchLeft = w * 0.416f;
        float yCellMid = h * 0.4995f;
        middleLeft[3] = new PointF(xNotchLeft, yCellMid);
        float yCell2 = h * 0.666f;
        middleLeft[4] = new PointF(xCell1, yCell2);
        float yThreeQuarters = h * 0.75f;
        middleLeft[5] = new PointF(xCell1Mid, yThreeQuarters);
        middleLeft[6] = new PointF(left, yCell2);
        arrayList2.add(middleLeft);
        float xNotchRight = 0.584f * w;
        float yNotchBottom = h * 0.584f;
        // Centre cell with eight vertices: each side bends inward to a notch point shared with its
        // neighbour (yNotchTop above, xNotchRight right, yNotchBottom below, xNotchLeft left), so
        // the cell is concave on all four sides.
        arrayList2.add(new PointF[]{new PointF(xCell1, yCell1), new PointF(xCell2Mid, yNotchTop), new PointF(xCell2, yCell1), new PointF(xNotchRight, yCellMid), new PointF(xCell2, yCell2), new PointF(xCell2Mid, yNotchBottom), new PointF(xCell1, yCell2), new PointF(xNotchLeft, yCellMid)});
        // Middle-right cell, seven vertices: it rises into the top-right cell at (xCell3Mid,
        // yQuarter), drops at (xCell3Mid, yThreeQuarters), and dips into the centre at
        // (xNotchRight, yCellMid).
        arrayList2.add(new PointF[]{new PointF(xCell2, yCell1), new PointF(xCell3Mid, yQuarter), new PointF(right, yCell1), new PointF(right, yCell2), new PointF(xCell3Mid, yThreeQuarters), new PointF(xCell2, yCell2), new PointF(xNotchRight, yCellMid)});
        // The bottom row's top edges reuse the middle row's lower bend points, so each pair of
        // stacked cells meets along the same bent line.
        arrayList2.add(new PointF[]{new PointF(left, yCell2), new PointF(xCell1Mid, yThreeQuarters), new PointF(xCell1, yCell2), new PointF(xCell1, bottom), new PointF(left, bottom)});
        arrayList2.add(new PointF[]{new PointF(xCell1, yCell2), new PointF(xCell2Mid, yNotchBottom), new PointF(xCell2, yCell2), new PointF(xCell2, bottom), new PointF(xCell1, bottom)});
        arrayList2.add(new PointF[]{new PointF(xCell2, yCell2), new PointF(xCell3Mid, yThreeQuarters), new PointF(right, yCell2), new PointF(right, bottom), new PointF(xCell2, bottom)});
        // Among the fourteen layouts built here, only this one sets checkForConcavite; it also
        // turns useLine off.
        ImageCollageLayout imageCollageLayout = new ImageCollageLayout(arrayList2);
        imageCollageLayout.useLine = false;
        imageCollageLayout.checkForConcavite = true;
        this.collageLayoutList.add(imageCollageLayout);
        // Third layout is a 3 by 3 grid cut at quarters, so the four corner cells are small and
        // the centre spans half the width and height; cells run top row left to right,
        // middle-left, bottom row left to right, middle-right, and the centre last.
        List arrayList3 = new ArrayList();
        arrayList3.add(new PointF[]{new PointF(left, yQuarter), new PointF(left, top), new PointF(xQuarter, top), new PointF(xQuarter, yQuarter)});
        arrayList3.add(new PointF[]{new PointF(xQuarter, yQuarter), new PointF(xThreeQuarters, yQuarter), new PointF(xThreeQuarters, top), new PointF(xQuarter, top)});
        arrayList3.add(new PointF[]{new PointF(xThreeQuarters, top), new PointF(right, top), new PointF(right, yQuarter), new PointF(xThreeQuarters, yQuarter)});
        arrayList3.add(new PointF[]{new PointF(left, yThreeQuarters), new PointF(left, yQuarter), new PointF(xQuarter, yQuarter), new PointF(xQuarter, yThreeQuarters)});
        arrayList3.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThreeQuarters), new PointF(xQuarter, yThreeQuarters), new PointF(xQuarter, bottom)});
        arrayList3.add(new PointF[]{new PointF(xQuarter, yThreeQuarters), new PointF(xThreeQuarters, yThreeQuarters), new PointF(xThreeQuarters, bottom), new PointF(xQuarter, bottom)});
        arrayList3.add(new PointF[]{new PointF(xThreeQuarters, yThreeQuarters), new PointF(right, yThreeQuarters), new PointF(right, bottom), new PointF(xThreeQuarters, bottom)});
        arrayList3.add(new PointF[]{new PointF(xThreeQuarters, yThreeQuarters), new PointF(xThreeQuarters, yQuarter), new PointF(right, yQuarter), new PointF(right, yThreeQuarters)});
        arrayList3.add(new PointF[]{new PointF(xThreeQuarters, yThreeQuarters), new PointF(xThreeQuarters, yQuarter), new PointF(xQuarter, yQuarter), new PointF(xQuarter, yThreeQuarters)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList3));
        // Fourth layout keeps the third's cell order but on an even grid of thirds, giving
        // 400-pixel squares in a 1200 by 1200 frame.
        List arrayList4 = new ArrayList();
        arrayList4.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        arrayList4.add(new PointF[]{new PointF(xThird, yThird), new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, top), new PointF(xThird, top)});
        arrayList4.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yThird), new PointF(xTwoThirds, yThird)});
        arrayList4.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        arrayList4.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, bottom)});
        arrayList4.add(new PointF[]{new PointF(xThird, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, bottom), new PointF(xThird, bottom)});
        arrayList4.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(right, yTwoThirds), new PointF(right, bottom), new PointF(xTwoThirds, bottom)});
        arrayList4.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds)});
        arrayList4.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList4));
        // Fifth layout repeats the fourth's nine cells point for point; it differs only by the
        // mask pairs and the useLine setting added below.
        List arrayList5 = new ArrayList();
        arrayList5.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        arrayList5.add(new PointF[]{new PointF(xThird, yThird), new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, top), new PointF(xThird, top)});
        arrayList5.add(new PointF[]{new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yThird), new PointF(xTwoThirds, yThird)});
        arrayList5.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        arrayList5.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, bottom)});
        arrayList5.add(new PointF[]{new PointF(xThird, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, bottom), new PointF(xThird, bottom)});
        arrayList5.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(right, yTwoThirds), new PointF(right, bottom), new PointF(xTwoThirds, bottom)});
        arrayList5.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds)});
        arrayList5.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        ImageCollageLayout imageCollageLayout2 = new ImageCollageLayout(arrayList5);
        // Adds nine MaskPairSvg entries whose first arguments run 0 to 8, matching the nine cells
        // in arrayList5, each with 0 as its second argument.
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(0, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(1, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(2, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(3, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(4, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(5, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(6, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(7, 0));
        imageCollageLayout2.maskPairListSvg.add(new MaskPairSvg(8, 0));
        imageCollageLayout2.useLine = false;
        this.collageLayoutList.add(imageCollageLayout2);
        // Sixth layout has two columns split at xHalf for the top three rows, each a quarter of
        // the height, above a bottom row of three equal cells.
        List arrayList6 = new ArrayList();
        float xHalf = 0.5f * w;
        arrayList6.add(new PointF[]{new PointF(left, yQuarter), new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yQuarter)});
        arrayList6.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(right, yQuarter), new PointF(xHalf, yQuarter)});
        float yHalf = 0.5f * h;
        arrayList6.add(new PointF[]{new PointF(left, yHalf), new PointF(left, yQuarter), new PointF(xHalf, yQuarter), new PointF(xHalf, yHalf)});
        arrayList6.add(new PointF[]{new PointF(xHalf, yHalf), new PointF(xHalf, yQuarter), new PointF(right, yQuarter), new PointF(right, yHalf)});
        arrayList6.add(new PointF[]{new PointF(left, yThreeQuarters), new PointF(left, yHalf), new PointF(xHalf, yHalf), new PointF(xHalf, yThreeQuarters)});
        arrayList6.add(new PointF[]{new PointF(xHalf, yThreeQuarters), new PointF(xHalf, yHalf), new PointF(right, yHalf), new PointF(right, yThreeQuarters)});
        arrayList6.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThreeQuarters), new PointF(xThird, yThreeQuarters), new PointF(xThird, bottom)});
        arrayList6.add(new PointF[]{new PointF(xThird, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yThreeQuarters), new PointF(xThird, yThreeQuarters)});
        arrayList6.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yThreeQuarters), new PointF(right, yThreeQuarters), new PointF(right, bottom)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList6));
        // Seventh layout places eight rectangles around a central square from (xQuarter, yQuarter)
        // to (xThreeQuarters, yThreeQuarters), offset like a pinwheel so each border line ends
        // against a neighbour's side; in a 1200 square the top-left piece is 300 wide and 450
        // tall.
        List arrayList7 = new ArrayList();
        float yThreeEighths = h * 0.375f;
        arrayList7.add(new PointF[]{new PointF(left, yThreeEighths), new PointF(left, top), new PointF(xQuarter, top), new PointF(xQuarter, yThreeEighths)});
        arrayList7.add(new PointF[]{new PointF(left, yThreeQuarters), new PointF(left, yThreeEighths), new PointF(xQuarter, yThreeEighths), new PointF(xQuarter, yThreeQuarters)});
        float xThreeEighths = 0.375f * w;
        // Bottom-left piece reaches across to xThreeEighths, past the left column's width, so the
        // piece above it ends at yThreeQuarters rather than the frame bottom.
        arrayList7.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThreeQuarters), new PointF(xThreeEighths, yThreeQuarters), new PointF(xThreeEighths, bottom)});
        float xFiveEighths = w * 0.625f;
        arrayList7.add(new PointF[]{new PointF(xQuarter, yQuarter), new PointF(xFiveEighths, yQuarter), new PointF(xFiveEighths, top), new PointF(xQuarter, top)});
        arrayList7.add(new PointF[]{new PointF(xFiveEighths, yQuarter), new PointF(right, yQuarter), new PointF(right, top), new PointF(xFiveEighths, top)});
        arrayList7.add(new PointF[]{new PointF(xThreeEighths, yThreeQuarters), new PointF(xThreeQuarters, yThreeQuarters), new PointF(xThreeQuarters, bottom), new PointF(xThreeEighths, bottom)});
        arrayList7.add(new PointF[]{new PointF(xQuarter, yThreeQuarters), new PointF(xQuarter, yQuarter), new PointF(xThreeQuarters, yQuarter), new PointF(xThreeQuarters, yThreeQuarters)});
        float yFiveEighths = 0.625f * h;
        // Right-side pieces split at yFiveEighths, mirroring the left column's split at
        // yThreeEighths.
        arrayList7.add(new PointF[]{new PointF(right, yQuarter), new PointF(xThreeQuarters, yQuarter), new PointF(xThreeQuarters, yFiveEighths), new PointF(right, yFiveEighths)});
        arrayList7.add(new PointF[]{new PointF(xThreeQuarters, bottom), new PointF(right, bottom), new PointF(right, yFiveEighths), new PointF(xThreeQuarters, yFiveEighths)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList7));
        // Eighth layout puts a tall left cell from yThird down under a top row of two cells; the
        // six remaining cells form a 3 by 2 grid of quarter-width columns. The top row splits at
        // xThird, while the grid splits at xQuarter, xHalf and xThreeQuarters.
        List arrayList8 = new ArrayList();
        arrayList8.add(new PointF[]{new PointF(left, bottom), new PointF(left, yThird), new PointF(xQuarter, yThird), new PointF(xQuarter, bottom)});
        arrayList8.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yThird)});
        arrayList8.add(new PointF[]{new PointF(xThird, yThird), new PointF(right, yThird), new PointF(right, top), new PointF(xThird, top)});
        arrayList8.add(new PointF[]{new PointF(xQuarter, yThird), new PointF(xHalf, yThird), new PointF(xHalf, yTwoThirds), new PointF(xQuarter, yTwoThirds)});
        arrayList8.add(new PointF[]{new PointF(xHalf, yTwoThirds), new PointF(xHalf, yThird), new PointF(xThreeQuarters, yThird), new PointF(xThreeQuarters, yTwoThirds)});
        arrayList8.add(new PointF[]{new PointF(xThreeQuarters, yTwoThirds), new PointF(xThreeQuarters, yThird), new PointF(right, yThird), new PointF(right, yTwoThirds)});
        arrayList8.add(new PointF[]{new PointF(xQuarter, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yTwoThirds), new PointF(xQuarter, yTwoThirds)});
        arrayList8.add(new PointF[]{new PointF(xHalf, bottom), new PointF(xThreeQuarters, bottom), new PointF(xThreeQuarters, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        arrayList8.add(new PointF[]{new PointF(xThreeQuarters, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xThreeQuarters, yTwoThirds)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList8));
        // Ninth layout has two rows of three cells, each row a quarter of the height, over a large
        // bottom-left cell with two cells stacked to its right.
        List arrayList9 = new ArrayList();
        arrayList9.add(new PointF[]{new PointF(left, yQuarter), new PointF(left, top), new PointF(xThird, top), new PointF(xThird, yQuarter)});
        arrayList9.add(new PointF[]{new PointF(xThird, top), new PointF(xTwoThirds, top), new PointF(xTwoThirds, yQuarter), new PointF(xThird, yQuarter)});
        arrayList9.add(new PointF[]{new PointF(xTwoThirds, yQuarter), new PointF(xTwoThirds, top), new PointF(right, top), new PointF(right, yQuarter)});
        arrayList9.add(new PointF[]{new PointF(left, yHalf), new PointF(left, yQuarter), new PointF(xThird, yQuarter), new PointF(xThird, yHalf)});
        arrayList9.add(new PointF[]{new PointF(xThird, yHalf), new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, yQuarter), new PointF(xThird, yQuarter)});
        arrayList9.add(new PointF[]{new PointF(xTwoThirds, yHalf), new PointF(right, yHalf), new PointF(right, yQuarter), new PointF(xTwoThirds, yQuarter)});
        // The large cell spans 0 to 800 across and 600 to 1200 down in a 1200 square, while the
        // right column splits at yThreeQuarters.
        arrayList9.add(new PointF[]{new PointF(left, bottom), new PointF(left, yHalf), new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, bottom)});
        arrayList9.add(new PointF[]{new PointF(right, yHalf), new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, yThreeQuarters), new PointF(right, yThreeQuarters)});
        arrayList9.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yThreeQuarters), new PointF(right, yThreeQuarters), new PointF(right, bottom)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList9));
        // Tenth layout has a full-height left strip a fifth of the width, then four fifth-wide
        // columns cut at half height; cells go strip, top row left to right, then bottom row left
        // to right.
        List arrayList10 = new ArrayList();
        float xFifth = 0.2f * w;
        arrayList10.add(new PointF[]{new PointF(left, top), new PointF(left, bottom), new PointF(xFifth, bottom), new PointF(xFifth, top)});
        float xTwoFifths = 0.4f * w;
        arrayList10.add(new PointF[]{new PointF(xTwoFifths, top), new PointF(xFifth, top), new PointF(xFifth, yHalf), new PointF(xTwoFifths, yHalf)});
        float xThreeFifths = w * 0.59999996f;
        arrayList10.add(new PointF[]{new PointF(xThreeFifths, top), new PointF(xTwoFifths, top), new PointF(xTwoFifths, yHalf), new PointF(xThreeFifths, yHalf)});
        float xFourFifths = w * 0.8f;
        arrayList10.add(new PointF[]{new PointF(xFourFifths, top), new PointF(xThreeFifths, top), new PointF(xThreeFifths, yHalf), new PointF(xFourFifths, yHalf)});
        arrayList10.add(new PointF[]{new PointF(xFourFifths, top), new PointF(right, top), new PointF(right, yHalf), new PointF(xFourFifths, yHalf)});
        arrayList10.add(new PointF[]{new PointF(xFifth, bottom), new PointF(xTwoFifths, bottom), new PointF(xTwoFifths, yHalf), new PointF(xFifth, yHalf)});
        arrayList10.add(new PointF[]{new PointF(xTwoFifths, bottom), new PointF(xThreeFifths, bottom), new PointF(xThreeFifths, yHalf), new PointF(xTwoFifths, yHalf)});
        arrayList10.add(new PointF[]{new PointF(xThreeFifths, bottom), new PointF(xFourFifths, bottom), new PointF(xFourFifths, yHalf), new PointF(xThreeFifths, yHalf)});
        arrayList10.add(new PointF[]{new PointF(xFourFifths, bottom), new PointF(right, bottom), new PointF(right, yHalf), new PointF(xFourFifths, yHalf)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList10));
        // Eleventh layout has rows of four, two and three cells from top to bottom, each row a
        // third of the height.
        List arrayList11 = new ArrayList();
        arrayList11.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xQuarter, top), new PointF(xQuarter, yThird)});
        arrayList11.add(new PointF[]{new PointF(xQuarter, yThird), new PointF(xHalf, yThird), new PointF(xHalf, top), new PointF(xQuarter, top)});
        arrayList11.add(new PointF[]{new PointF(xHalf, yThird), new PointF(xThreeQuarters, yThird), new PointF(xThreeQuarters, top), new PointF(xHalf, top)});
        arrayList11.add(new PointF[]{new PointF(xThreeQuarters, yThird), new PointF(right, yThird), new PointF(right, top), new PointF(xThreeQuarters, top)});
        arrayList11.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xHalf, yThird), new PointF(xHalf, yTwoThirds)});
        arrayList11.add(new PointF[]{new PointF(xHalf, yTwoThirds), new PointF(right, yTwoThirds), new PointF(right, yThird), new PointF(xHalf, yThird)});
        arrayList11.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xThird, yTwoThirds), new PointF(xThird, bottom)});
        arrayList11.add(new PointF[]{new PointF(xThird, bottom), new PointF(xTwoThirds, bottom), new PointF(xTwoThirds, yTwoThirds), new PointF(xThird, yTwoThirds)});
        arrayList11.add(new PointF[]{new PointF(xTwoThirds, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xTwoThirds, yTwoThirds)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList11));
        // Twelfth layout has rows of four, three and two cells, so its middle and bottom rows swap
        // the split counts of the eleventh.
        List arrayList12 = new ArrayList();
        arrayList12.add(new PointF[]{new PointF(left, yThird), new PointF(left, top), new PointF(xQuarter, top), new PointF(xQuarter, yThird)});
        arrayList12.add(new PointF[]{new PointF(xQuarter, yThird), new PointF(xHalf, yThird), new PointF(xHalf, top), new PointF(xQuarter, top)});
        arrayList12.add(new PointF[]{new PointF(xHalf, yThird), new PointF(xThreeQuarters, yThird), new PointF(xThreeQuarters, top), new PointF(xHalf, top)});
        arrayList12.add(new PointF[]{new PointF(xThreeQuarters, yThird), new PointF(right, yThird), new PointF(right, top), new PointF(xThreeQuarters, top)});
        arrayList12.add(new PointF[]{new PointF(left, yTwoThirds), new PointF(left, yThird), new PointF(xThird, yThird), new PointF(xThird, yTwoThirds)});
        arrayList12.add(new PointF[]{new PointF(xThird, yTwoThirds), new PointF(xTwoThirds, yTwoThirds), new PointF(xTwoThirds, yThird), new PointF(xThird, yThird)});
        arrayList12.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(right, yTwoThirds), new PointF(right, yThird), new PointF(xTwoThirds, yThird)});
        arrayList12.add(new PointF[]{new PointF(left, bottom), new PointF(left, yTwoThirds), new PointF(xHalf, yTwoThirds), new PointF(xHalf, bottom)});
        arrayList12.add(new PointF[]{new PointF(xHalf, bottom), new PointF(right, bottom), new PointF(right, yTwoThirds), new PointF(xHalf, yTwoThirds)});
        this.collageLayoutList.add(new ImageCollageLayout(arrayList12));
        // Thirteenth layout lists a central square first, a third of each side and 400 to 800 in a
        // 1200 frame, then eight quadrilaterals around it. Each frame side is cut at its midpoint
        // by a straight line to the middle of the square's facing side, and each frame corner
        // joins the nearest square corner by a diagonal, giving a pinwheel.
        List arrayList13 = new ArrayList();
        arrayList13.add(new PointF[]{new PointF(xThird, yThird), new PointF(xTwoThirds, yThird), new PointF(xTwoThirds, yTwoThirds), new PointF(xThird, yTwoThirds)});
        arrayList13.add(new PointF[]{new PointF(left, top), new PointF(xHalf, top), new PointF(xHalf, yThird), new PointF(xThird, yThird)});
        arrayList13.add(new PointF[]{new PointF(xHalf, top), new PointF(right, top), new PointF(xTwoThirds, yThird), new PointF(xHalf, yThird)});
        arrayList13.add(new PointF[]{new PointF(right, top), new PointF(right, yHalf), new PointF(xTwoThirds, yHalf), new PointF(xTwoThirds, yThird)});
        arrayList13.add(new PointF[]{new PointF(xTwoThirds, yHalf), new PointF(right, yHalf), new PointF(right, bottom), new PointF(xTwoThirds, yTwoThirds)});
        arrayList13.add(new PointF[]{new PointF(xTwoThirds, yTwoThirds), new PointF(right, bottom), new PointF(xHalf, bottom), new PointF(xHalf, yTwoThirds)});
        arrayList13.add(new PointF[]{new PointF(xHalf, yTwoThirds), new PointF(xHalf, bottom), new PointF(left, bottom), new PointF(xThird, yTwoThirds)});
        arrayList13.add(new PointF[]{new PointF(left, bottom), new PointF(left, yHalf), new PointF(xThird, yHalf), new PointF(xThird, yTwoThirds)});
        arrayList13.add(new PointF[]{new PointF(left, yHalf), new PointF(left, top), new PointF(xThird, yThird), new PointF(xThird, yHalf)});
        // useLine is turned off here, as for the second, fifth and fourteenth layouts.
        ImageCollageLayout imageCollageLayout3 = new ImageCollageLayout(arrayList13);
        imageCollageLayout3.useLine = false;
        this.collageLayoutList.add(imageCollageLayout3);
        // eight border pieces around a central octagon
        List arrayList14 = new ArrayList();
        // Frame cut points and octagon vertices are fixed factors of w or h; with w = h = 1000,
        // xEdgeLeft is about 272.7 and (octagonX1, octagonY1) is about (273.6, 408.3).
        float xEdgeLeft = 0.27272728f * w;
        float octagonX2 = 0.40413222f * w;
        float octagonY2 = 0.27520663f * h;
        float octagonX1 = 0.27355373f * w;
        float octagonY1 = 0.40826446f * h;
        float yEdgeTop = 0.27272728f * h;
        // Top-left corner piece has five vertices: along the top to xEdgeLeft, in to (octagonX2,
        // octagonY2), along that octagon edge to (octagonX1, octagonY1), and out to the left side
        // at yEdgeTop.
        arrayList14.add(new PointF[]{new PointF(left, top), new PointF(xEdgeLeft, top), new PointF(octagonX2, octagonY2), new PointF(octagonX1, octagonY1), new PointF(left, yEdgeTop)});
        float xEdgeRight = 0.72727275f * w;
        float octagonX3 = 0.59173554f * w;
        float octagonY3 = h * 0.27355373f;
        // Side pieces are quadrilaterals made of two frame points and the two ends of one octagon
        // edge; this one covers the top between xEdgeLeft and xEdgeRight.
        arrayList14.add(new PointF[]{new PointF(xEdgeLeft, top), new PointF(xEdgeRight, top), new PointF(octagonX3, octagonY3), new PointF(octagonX2, octagonY2)});
        float octagonX4 = w * 0.7247934f;
        float octagonY4 = h * 0.40413222f;
        arrayList14.add(new PointF[]{new PointF(xEdgeRight, top), new PointF(right, top), new PointF(right, yEdgeTop), new PointF(octagonX4, octagonY4), new PointF(octagonX3, octagonY3)});
        float yEdgeBottom = 0.72727275f * h;
        float octagonX5 = w * 0.7264463f;
        float octagonY5 = h * 0.59173554f;
        arrayList14.add(new PointF[]{new PointF(right, yEdgeTop), new PointF(right, yEdgeBottom), new PointF(octagonX5, octagonY5), new PointF(octagonX4, octagonY4)});
        // Bottom corners are filled element by element but follow the same five-point pattern as
        // the top corners: two frame sides plus one octagon edge.
        PointF[] bottomRight = new PointF[5];
        bottomRight[0] = new PointF(octagonX5, octagonY5);
        bottomRight[1] = new PointF(right, yEdgeBottom);
        bottomRight[2] = new PointF(right, bottom);
        bottomRight[3] = new PointF(xEdgeRight, bottom);
        float octagonX6 = 0.59586775f * w;
        float octagonY6 = h * 0.7247934f;
        bottomRight[4] = new PointF(octagonX6, octagonY6);
        arrayList14.add(bottomRight);
        float octagonX7 = 0.40826446f * w;
        float octagonY7 = 0.7264463f * h;
        arrayList14.add(new PointF[]{new PointF(octagonX6, octagonY6), new PointF(xEdgeRight, bottom), new PointF(xEdgeLeft, bottom), new PointF(octagonX7, octagonY7)});
        PointF[] bottomLeft = new PointF[5];
        bottomLeft[0] = new PointF(octagonX7, octagonY7);
        bottomLeft[1] = new PointF(xEdgeLeft, bottom);
        bottomLeft[2] = new PointF(left, bottom);
        bottomLeft[3] = new PointF(left, yEdgeBottom);
        float octagonX8 = 0.27520663f * w;
        float octagonY8 = 0.59586775f * h;
        bottomLeft[4] = new PointF(octagonX8, octagonY8);
        arrayList14.add(bottomLeft);
        // Left side piece closes the ring of eight, running between yEdgeTop and yEdgeBottom and
        // meeting the octagon edge from vertex 1 to vertex 8.
        arrayList14.add(new PointF[]{new PointF(left, yEdgeTop), new PointF(octagonX1, octagonY1), new PointF(octagonX8, octagonY8), new PointF(left, yEdgeBottom)});
        // The octagon is the ninth cell, listed last, with vertices 1 to 8 going clockwise on
        // screen where y grows downward. Each vertex variable is also read by two border pieces,
        // so changing one factor above moves that vertex in all three polygons at once and keeps
        // the tiling closed.
        arrayList14.add(new PointF[]{new PointF(octagonX1, octagonY1), new PointF(octagonX2, octagonY2), new PointF(octagonX3, octagonY3), new PointF(octagonX4, octagonY4), new PointF(octagonX5, octagonY5), new PointF(octagonX6, octagonY6), new PointF(octagonX7, octagonY7), new PointF(octagonX8, octagonY8)});
        ImageCollageLayout imageCollageLayout4 = new ImageCollageLayout(arrayList14);
        // useLine is turned off; no mask pairs or concavity flag are set for this layout.
        imageCollageLayout4.useLine = false;
        this.collageLayoutList.add(imageCollageLayout4);
    }
}
