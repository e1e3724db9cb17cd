/*
 * Image view that lets the normal measure pass run, then shrinks both sides to the smaller
 * measured side so the view is always square.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView_all extends AppCompatImageView {

    public SquareImageView_all(Context context) {
        super(context);
    }

    public SquareImageView_all(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public SquareImageView_all(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: a measured 300 by 500 view becomes 300 by 300; with equal sides the else branch
        // keeps them unchanged.
        int w = getMeasuredWidth(), h = getMeasuredHeight();
        if (w < h) {
            setMeasuredDimension(w, w);
        } else {
            setMeasuredDimension(h, h);
        }
    }
}
