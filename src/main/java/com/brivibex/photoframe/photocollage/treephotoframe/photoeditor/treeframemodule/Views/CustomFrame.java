/*
 * Static, app-wide resource tables for the photo editor: font file names, int color and gradient
 * tables, filter labels, collage layouts with their thumbnails, overlays and stickers, plus a few
 * mutable flags and a free-memory estimate. Nothing here is instantiated; every member is static,
 * so the non-final fields are global state that any screen can read or overwrite. The layout and
 * thumbnail arrays, and the two overlay arrays, are parallel: callers pick one index and use it in
 * both.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views;

import android.graphics.Color;
import android.os.Debug;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

public class CustomFrame {
    /**
     * Global switch that starts off; being static and non-final, any caller can change it for the
     * rest of the process.
     */
    public static boolean debugMode = false;
    /**
     * Not initialised, so it holds the boolean default false until some code sets it.
     */
    public static boolean enableAnimation;
    /**
     * Entries mix .ttf, .otf and upper-case extensions, so any asset lookup must use each name
     * exactly as written on a case-sensitive file system.
     */
    public static final String[] fontFileNames = new String[]{"Alex_Brush_ROB.ttf", "ALLEGRO.TTF", "always_forever.ttf", "AmaticSC_Regular.ttf", "Barrio_Regular.otf", "BAUHS93.TTF", "BEBAS.TTF", "BebasNeue_Light.otf", "Blackout_Two_AM.ttf", "Brain_Flower.ttf", "Canter_Light.otf", "CevicheOne-Regular.ttf", "CheekyRabbit.ttf", "Condiment-Regular.ttf", "Escuela.ttf", "FaracoHand.ttf", "Helvetica.ttf", "Infinity.ttf", "Inkburrow.ttf", "JoshHandwriting.ttf", "MarcelleScript.ttf", "Ostrich_Bold.ttf", "Playball.ttf", "Metropolis1920.otf", "Salamander_Script.otf", "StraightBaller.ttf", "TheMockingBird.ttf", "Tommaso.ttf"};
    public static final int[] colorPalette = new int[]{1, -2500135, -5723992, -11250604, -14277082, -16777216, -6094848, -65536, -43776, -29696, -23808, -25009, -12439, -256, -107, -3342545, -7667968, -16727803, -16017354, -16752098, -16758223, -10431616, -9708289, -16661505, -16741633, -16750849, -16761157, -16766287, -12255007, -12451712, -10747726, -6408449, -4325145, -3538782, -49447, -53388, -37999, -29256, -8820409, -9948416, -12574976};
    /**
     * Labels are not unique: "Blend" repeats once per blend entry. They cannot be used as keys,
     * and their order differs from FilterType's declaration order.
     */
    public static final String[] filterNames = new String[]{"Normal", "1977", "Amaro", "Brannan", "Earlybird", "Hefe", "Hudson", "Inkwell", "Lomo", "LordKelvin", "Nashville", "Rise", "Sierra", "sutro", "Toaster", "Valencia", "Walden", "Xproll", "Contrast", "Invert", "Pixelation", "Hue", "Gamma", "Sepia", "Grayscale", "Sharpness", "SobelEdgeDetection", "Posterize", "GroupedFilters", "Monochrome", "Vignette", "ToneCurve", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Blend", "Lookup"};
    /**
     * Each inner array holds exactly two colors parsed once, when the class is initialised; a
     * malformed string would make Color.parseColor throw and class initialisation fail.
     */
    public static final int[][] gradientColorPairs = new int[][]{new int[]{Color.parseColor("#ff6be2e5"), Color.parseColor("#ff6be2e5")}, new int[]{Color.parseColor("#ffbce0fe"), Color.parseColor("#ff9bfeb5")}, new int[]{Color.parseColor("#fff6ded8"), Color.parseColor("#ffed5481")}, new int[]{Color.parseColor("#ffbaeee1"), Color.parseColor("#fff88f94")}, new int[]{Color.parseColor("#ffefa6f9"), Color.parseColor("#fff7b1d6")}, new int[]{Color.parseColor("#ffc7e8ef"), Color.parseColor("#ffdbb4f0")}, new int[]{Color.parseColor("#ffd8ecad"), Color.parseColor("#fff7b1d6")}, new int[]{Color.parseColor("#fff1d9b5"), Color.parseColor("#fff095b0")}, new int[]{Color.parseColor("#ffc9e6f2"), Color.parseColor("#ffefc7b8")}, new int[]{Color.parseColor("#ffecb6ae"), Color.parseColor("#ffafbff1")}, new int[]{Color.parseColor("#ffd9bfff"), Color.parseColor("#ff82e4ff")}, new int[]{Color.parseColor("#ff7becc8"), Color.parseColor("#ff87acf4")}, new int[]{Color.parseColor("#ffefa999"), Color.parseColor("#ffde91ea")}, new int[]{Color.parseColor("#fff4fdb5"), Color.parseColor("#ff6cdba5")}, new int[]{Color.parseColor("#ffeccede"), Color.parseColor("#ff97a8f6")}, new int[]{Color.parseColor("#ff6adc30"), Color.parseColor("#fffbfbe5")}, new int[]{Color.parseColor("#ff14dde7"), Color.parseColor("#ff9bed9a")}, new int[]{Color.parseColor("#ffbab08f"), Color.parseColor("#ff30a6fe")}, new int[]{Color.parseColor("#ffebca9b"), Color.parseColor("#fffff9d7")}, new int[]{Color.parseColor("#ffde98dd"), Color.parseColor("#ff784dd4")}, new int[]{Color.parseColor("#ffefffff"), Color.parseColor("#ff65c3de")}, new int[]{Color.parseColor("#ffdad8f0"), Color.parseColor("#fffddae1")}, new int[]{Color.parseColor("#ffebedc5"), Color.parseColor("#ff2cbfe5")}, new int[]{Color.parseColor("#ffb23f8a"), Color.parseColor("#ff506293")}, new int[]{Color.parseColor("#ff44889f"), Color.parseColor("#ff5b248c")}, new int[]{Color.parseColor("#ffd8a4a6"), Color.parseColor("#ffdae2f9")}, new int[]{Color.parseColor("#ff114f5c"), Color.parseColor("#ff73b37f")}, new int[]{Color.parseColor("#ffec4161"), Color.parseColor("#ffffefb8")}, new int[]{Color.parseColor("#ff7474bc"), Color.parseColor("#ff3488c4")}, new int[]{Color.parseColor("#ffd42722"), Color.parseColor("#ff46589a")}};
    /**
     * Collage layouts for one photo; the _1 set has 3 entries, and every other imageLayout_N set
     * has 5.
     */
    public static final int[] imageLayout_1 = new int[]{R.layout.n_collage_1_1, R.layout.n_collage_1_2, R.layout.n_collage_1_3};
    public static final int[] imageLayout_2 = new int[]{R.layout.n_collage_2_1, R.layout.n_collage_2_2, R.layout.n_collage_2_3, R.layout.n_collage_2_4, R.layout.n_collage_2_5};
    public static final int[] imageLayout_3 = new int[]{R.layout.n_collage_3_1, R.layout.n_collage_3_2, R.layout.n_collage_3_3, R.layout.n_collage_3_4, R.layout.n_collage_3_5};
    public static final int[] imageLayout_4 = new int[]{R.layout.n_collage_4_1, R.layout.n_collage_4_2, R.layout.n_collage_4_3, R.layout.n_collage_4_4, R.layout.n_collage_4_5};
    public static final int[] imageLayout_5 = new int[]{R.layout.n_collage_5_1, R.layout.n_collage_5_2, R.layout.n_collage_5_3, R.layout.n_collage_5_4, R.layout.n_collage_5_5};
    public static final int[] imageLayout_6 = new int[]{R.layout.n_collage_6_1, R.layout.n_collage_6_2, R.layout.n_collage_6_3, R.layout.n_collage_6_4, R.layout.n_collage_6_5};
    public static final int[] imageLayout_7 = new int[]{R.layout.n_collage_7_1, R.layout.n_collage_7_2, R.layout.n_collage_7_3, R.layout.n_collage_7_4, R.layout.n_collage_7_5};
    public static final int[] imageLayout_8 = new int[]{R.layout.n_collage_8_1, R.layout.n_collage_8_2, R.layout.n_collage_8_3, R.layout.n_collage_8_4, R.layout.n_collage_8_5};
    public static final int[] imageLayout_9 = new int[]{R.layout.n_collage_9_1, R.layout.n_collage_9_2, R.layout.n_collage_9_3, R.layout.n_collage_9_4, R.layout.n_collage_9_5};
    /**
     * Thumbnail sets match their imageLayout_N sets in length (3 here, 5 for the rest), so one
     * index selects both a preview and its layout.
     */
    public static final int[] imageThumb_1 = new int[]{R.drawable.n_1_1_n, R.drawable.n_1_2_n, R.drawable.n_1_3_n};
    public static final int[] imageThumb_2 = new int[]{R.drawable.n_2_1_n, R.drawable.n_2_2_n, R.drawable.n_2_3_n, R.drawable.n_2_4_n, R.drawable.n_2_5_n};
    public static final int[] imageThumb_3 = new int[]{R.drawable.n_3_1_n, R.drawable.n_3_2_n, R.drawable.n_3_3_n, R.drawable.n_3_4_n, R.drawable.n_3_5_n};
    public static final int[] imageThumb_4 = new int[]{R.drawable.n_4_1_n, R.drawable.n_4_2_n, R.drawable.n_4_3_n, R.drawable.n_4_4_n, R.drawable.n_4_5_n};
    public static final int[] imageThumb_5 = new int[]{R.drawable.n_5_1_n, R.drawable.n_5_2_n, R.drawable.n_5_3_n, R.drawable.n_5_4_n, R.drawable.n_5_5_n};
    public static final int[] imageThumb_6 = new int[]{R.drawable.n_6_1_n, R.drawable.n_6_2_n, R.drawable.n_6_3_n, R.drawable.n_6_4_n, R.drawable.n_6_5_n};
    public static final int[] imageThumb_7 = new int[]{R.drawable.n_7_1_n, R.drawable.n_7_2_n, R.drawable.n_7_3_n, R.drawable.n_7_4_n, R.drawable.n_7_5_n};
    public static final int[] imageThumb_8 = new int[]{R.drawable.n_8_1_n, R.drawable.n_8_2_n, R.drawable.n_8_3_n, R.drawable.n_8_4_n, R.drawable.n_8_5_n};
    public static final int[] imageThumb_9 = new int[]{R.drawable.n_9_1_n, R.drawable.n_9_2_n, R.drawable.n_9_3_n, R.drawable.n_9_4_n, R.drawable.n_9_5_n};
    /**
     * Parallel to overlayResThumb, both 15 long; index 0 holds -1 instead of a drawable id, so
     * code must handle that slot before resolving it as a resource.
     */
    public static int[] overlayDrawableList = new int[]{-1, R.drawable.overlay1, R.drawable.overlay3, R.drawable.overlay4, R.drawable.overlay5, R.drawable.overlay6, R.drawable.overlay7, R.drawable.overlay8, R.drawable.overlay9, R.drawable.overlay10, R.drawable.overlay11, R.drawable.overlay12, R.drawable.overlay13, R.drawable.overlay14, R.drawable.overlay15};
    /**
     * Thumbnail strip for the overlays; position i here pairs with overlayDrawableList[i].
     */
    public static int[] overlayResThumb = new int[]{R.drawable.empty_photo, R.drawable.effect1_1, R.drawable.effect1_2, R.drawable.effect1_3, R.drawable.effect1_4, R.drawable.effect1_5, R.drawable.effect1_6, R.drawable.effect1_7, R.drawable.effect1_8, R.drawable.effect1_9, R.drawable.effect1_10, R.drawable.effect1_11, R.drawable.effect1_12, R.drawable.effect1_13, R.drawable.effect1_14};
    /**
     * Shared, mutable and unsynchronised: whatever fills it leaves its contents visible to every
     * later reader.
     */
    public static List<String> stickerArrayList = new ArrayList();
    /**
     * Boxed Integer ids for drawables et0 through et20, 21 entries in all.
     */
    public static final Integer[] stickerIcons = new Integer[]{R.drawable.et0, R.drawable.et1, R.drawable.et2, R.drawable.et3, R.drawable.et4, R.drawable.et5, R.drawable.et6, R.drawable.et7, R.drawable.et8, R.drawable.et9, R.drawable.et10, R.drawable.et11, R.drawable.et12, R.drawable.et13, R.drawable.et14, R.drawable.et15, R.drawable.et16, R.drawable.et17, R.drawable.et18, R.drawable.et19, R.drawable.et20};
    /**
     * Process-wide selection index with no bounds check here; readers must make sure it lies
     * inside the array they apply it to.
     */
    public static int selectedIndex = 0;

    /**
     * Filter kinds as named constants; reordering them changes ordinal() values, which matters to
     * any code that stores or compares ordinals.
     */
    public enum FilterType {
        NORMAL,
        CONTRAST,
        GAMMA,
        INVERT,
        PIXELATION,
        HUE,
        GRAYSCALE,
        SEPIA,
        SHARPEN,
        SOBEL_EDGE_DETECTION,
        EMBOSS,
        POSTERIZE,
        FILTER_GROUP,
        SATURATION,
        EXPOSURE,
        HIGHLIGHT_SHADOW,
        MONOCHROME,
        VIGNETTE,
        TONE_CURVE,
        BLEND_DIFFERENCE,
        BLEND_COLOR_BURN,
        BLEND_COLOR_DODGE,
        BLEND_DARKEN,
        BLEND_DISSOLVE,
        BLEND_EXCLUSION,
        BLEND_HARD_LIGHT,
        BLEND_LIGHTEN,
        BLEND_ADD,
        BLEND_DIVIDE,
        BLEND_MULTIPLY,
        BLEND_OVERLAY,
        BLEND_SCREEN,
        BLEND_ALPHA,
        BLEND_COLOR,
        BLEND_HUE,
        BLEND_SATURATION,
        BLEND_LUMINOSITY,
        BLEND_LINEAR_BURN,
        BLEND_SOFT_LIGHT,
        BLEND_SUBTRACT,
        BLEND_CHROMA_KEY,
        LOOKUP_AMATORKA,
        I_1977,
        I_AMARO,
        I_BRANNAN,
        I_EARLYBIRD,
        I_HEFE,
        I_HUDSON,
        I_INKWELL,
        I_LOMO,
        I_LORDKELVIN,
        I_NASHVILLE,
        I_RISE,
        I_SIERRA,
        I_SUTRO,
        I_TOASTER,
        I_VALENCIA,
        I_WALDEN,
        I_XPROII
    }

    /**
     * Estimates free memory in bytes as Java heap headroom minus native heap use. Example:
     * maxMemory 256 MB, totalMemory 100 MB, freeMemory 20 MB gives 256 - 80 = 176 MB; subtracting
     * 50 MB of native allocation returns 126 MB. The result goes negative when native use exceeds
     * the Java headroom.
     */
    public static double getLeftSizeOfMemory() {
        Runtime instance = Runtime.getRuntime();
        return ((double) instance.maxMemory() - ((double) instance.totalMemory() - (double) instance.freeMemory())) - (double) Debug.getNativeHeapAllocatedSize();
    }
}
