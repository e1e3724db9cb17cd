/*
 * One Matrix holds the photo's placement. placePhoto rebuilds it, as a centre crop or from the
 * kept placement, whenever the drawable or the view size changes, and gestures post pans and zooms
 * onto it. Every touch event goes to the scale detector first. ImageView gets events only until
 * the touch turns into a pan or gains a second finger; at that point startMoving sends it a
 * cancel. setprematrix has to run before the next drawable is set for the kept placement to be
 * used.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Photo cell of the frame templates. The photo first fills the cell (centre crop); one finger
 * moves it and two fingers zoom it. A touch that neither moves nor zooms still reaches the click
 * and long-click listeners.
 */
public class TouchImageView extends ImageView {

    private final Matrix matrix = new Matrix();
    /**
     * The placement kept by setprematrix(), and the size of the drawable that it was kept for; a
     * drawable of that size set on the cell afterwards is shown with it.
     */
    private Matrix preMatrix;
    private int preWidth, preHeight;
    private ScaleGestureDetector scaleDetector;
    private int touchSlop;
    private float lastX, lastY;
    /**
     * True from the first pan or second finger of a touch until the next ACTION_DOWN; while it is
     * true, ImageView receives no events.
     */
    private boolean moving;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The MATRIX scale type makes ImageView draw with the matrix set here instead of fitting
        // the drawable itself.
        setScaleType(ScaleType.MATRIX);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the fingers' focus keeps the point under them in place, and
                // factors multiply: 1.1 and then 1.1 gives 1.21.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /**
     * Keeps the current placement for the next photo of the same size set on this cell.
     */
    public void setprematrix() {
        preMatrix = new Matrix(matrix);
        Drawable drawable = getDrawable();
        preWidth = drawable == null ? -1 : drawable.getIntrinsicWidth();
        preHeight = drawable == null ? -1 : drawable.getIntrinsicHeight();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        placePhoto();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placePhoto();
    }

    private void placePhoto() {
        Drawable drawable = getDrawable();
        // The constructor of ImageView may set a drawable before this class's fields exist.
        if (scaleDetector == null || drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Reuse needs an exact match of intrinsic size, so a photo of another size is
        // centre-cropped afresh. preMatrix is never cleared, so it applies again to any later
        // photo of the kept size.
        if (preMatrix != null && drawable.getIntrinsicWidth() == preWidth && drawable.getIntrinsicHeight() == preHeight) {
            matrix.set(preMatrix);
        } else {
            float dw = drawable.getIntrinsicWidth(), dh = drawable.getIntrinsicHeight();
            // The larger ratio makes the photo cover both sides: a 1000x500 photo in a 300x300
            // cell gives max(0.3, 0.6) = 0.6, so it is drawn 600x300 and shifted by (300 - 600) /
            // 2 = -150 on x and 0 on y.
            float scale = Math.max(getWidth() / dw, getHeight() / dh);
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - dw * scale) / 2, (getHeight() - dh * scale) / 2);
        }
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moving = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startMoving(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Go on moving with the finger that stays down.
                int stays = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(stays);
                lastY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    // Until the slop is passed, lastX and lastY stay at the down point, so dx and
                    // dy are the total drift and the first pan step applies all of it. With a slop
                    // of 16, a drift of (10, 10) is 14.1 and still counts as a tap.
                    if (!moving && Math.hypot(dx, dy) > touchSlop) {
                        startMoving(event);
                    }
                    if (moving) {
                        matrix.postTranslate(dx, dy);
                        setImageMatrix(matrix);
                        lastX = event.getX();
                        lastY = event.getY();
                    }
                }
                break;
        }
        // Once moving, ImageView sees nothing more of this touch, so no click or long click can
        // fire on release.
        if (!moving) {
            super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * A moving or zooming touch is no tap or long press: the pending click is cancelled.
     */
    private void startMoving(MotionEvent event) {
        if (!moving) {
            moving = true;
            // A copy is turned into ACTION_CANCEL so ImageView ends its press and long-press
            // tracking; the copy is recycled and the incoming event is left as it was.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
    }
}
