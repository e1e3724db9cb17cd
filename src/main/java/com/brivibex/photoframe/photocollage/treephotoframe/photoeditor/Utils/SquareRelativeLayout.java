/*
 * Relative layout that measures itself as a square by passing one of its two measure specs for
 * both width and height.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The packed spec ints are compared, so their mode bits weigh first; with equal modes the
        // smaller size wins, e.g. EXACTLY 400 wide and EXACTLY 600 high gives 400 by 400.
        if (widthMeasureSpec < heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        }
    }
}
