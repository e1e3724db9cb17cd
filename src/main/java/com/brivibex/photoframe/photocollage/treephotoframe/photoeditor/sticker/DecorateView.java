/*
 * Stores a selection flag and a touch-up listener for subclasses; changing the flag invalidates
 * the view so the next draw can reflect it.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.content.Context;
import android.view.View;

/**
 * A decoration over the picture that can be selected. The hosts deselect every one before saving
 * and listen for the end of a touch on it.
 */
public class DecorateView extends View {
    OnDecorateViewTouchUp onDecorateViewTouchUp;
    boolean decorateViewSelected;

    public DecorateView(Context context) {
        super(context);
    }

    public void setOnDecorateViewTouchUp(OnDecorateViewTouchUp onDecorateViewTouchUp) {
        this.onDecorateViewTouchUp = onDecorateViewTouchUp;
    }

    public void setDecorateViewSelected(boolean selected) {
        decorateViewSelected = selected;
        invalidate();
    }

    /**
     * Receives the decoration's data when a touch on it ends.
     */
    public interface OnDecorateViewTouchUp {
        void onTouchUp(BaseData baseData);
    }
}
