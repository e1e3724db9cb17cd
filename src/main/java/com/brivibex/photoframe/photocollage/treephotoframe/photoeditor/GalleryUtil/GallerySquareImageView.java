/*
 * Keeps an image view square by letting its own width decide its height, so in a grid of cells
 * each image takes a square slot whatever height its layout asks for. The four constructors pass
 * their arguments straight to ImageView.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.GalleryUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view that is always measured as a square, its height following its width.
 */
public class GallerySquareImageView extends ImageView {

    public GallerySquareImageView(final Context context) {
        super(context);
    }

    public GallerySquareImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public GallerySquareImageView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ImageView has this four-argument constructor only from API level 21.
     */
    public GallerySquareImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onMeasure(final int widthMeasureSpec,
            final int heightMeasureSpec) {
        // Must run first, because getMeasuredWidth below reads the width this call stores.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The height spec is ignored: a width measured at 300 pixels gives a 300 by 300 view.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
