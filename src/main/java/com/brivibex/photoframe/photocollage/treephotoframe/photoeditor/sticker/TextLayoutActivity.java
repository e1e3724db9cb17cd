/*
 * Holds a nested grid adapter that only passes its context, layout id and font paths on to
 * TextLibFragment's grid adapter.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.content.Context;

/** Nothing starts it: its name tags TextLibFragment's log, and FontFragment takes the font grid from it. */
public class TextLayoutActivity {
    public static class GridViewAdapter extends TextLibFragment.GridViewAdapter {
        public GridViewAdapter(Context context, int layoutResourceId, String[] fontPathList) {
            super(context, layoutResourceId, fontPathList);
        }
    }
}
