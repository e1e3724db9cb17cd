/*
 * All geometry lives in one Matrix from bitmap to view coordinates. Drawing, hit-testing through
 * its inverse and the handles at mapped corners all read it, and gestures only post translations,
 * scales and rotations onto it. setBitmap resets placement, and the first draw or touch after the
 * view has a size centres the bitmap. The mode is chosen on ACTION_DOWN and cleared on up or
 * cancel. The listener only hears delete, edit and bring-to-front requests and decides what they
 * do.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the picture. The view fills its container and draws its bitmap through its own
 * matrix, centred at first. A touch on the bitmap makes it current (onEdit, onTop) and drags it. In
 * edit mode a frame shows with a delete handle at the top left corner and a scale-and-rotate handle
 * at the bottom right one. A touch outside the bitmap and its handles is not taken, so the photo
 * and the stickers below still get it.
 */
public class StickerView extends View {
    /**
     * The gesture state of the touch in progress; only ACTION_DOWN sets it to drag or
     * scale-rotate.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_SCALE_ROTATE = 2;

    private Bitmap mBitmap;
    private final Matrix matrix = new Matrix();
    private boolean isInEdit;
    /**
     * False until place has centred the bitmap; setBitmap clears it, so a new bitmap is centred
     * again and any earlier moves are discarded.
     */
    private boolean placed;
    private int mode = MODE_NONE;
    /**
     * Pointer position, distance from the bitmap centre and angle in degrees at the previous
     * event; each move applies only the change since then.
     */
    private float lastX, lastY, lastDistance, lastAngle;
    private final float handleRadius;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OperationListener operationListener;

    public StickerView(Context context) {
        super(context);
        // 12 dp in pixels: at density 2 the handles are drawn with a 24 px radius and answer
        // touches within 36 px.
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        deletePaint.setColor(Color.RED);
        scalePaint.setColor(Color.BLUE);
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean isInEdit) {
        this.isInEdit = isInEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /** The bitmap's corners in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        // Indices 0-1 are the delete handle's corner and 4-5 the scale handle's corner, as onDraw
        // and onTouchEvent read them.
        float[] points = {0, 0, mBitmap.getWidth(), 0, mBitmap.getWidth(), mBitmap.getHeight(), 0, mBitmap.getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    /** Centres the bitmap once the view has its size. */
    private void place() {
        // getWidth is 0 before layout, so centring waits for a draw or touch that comes after
        // layout.
        if (!placed && getWidth() > 0) {
            // setTranslate replaces the whole matrix; for example, a 200x100 bitmap in a 1080x1920
            // view is placed at (440, 910).
            matrix.setTranslate((getWidth() - mBitmap.getWidth()) / 2f, (getHeight() - mBitmap.getHeight()) / 2f);
            placed = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        place();
        canvas.drawBitmap(mBitmap, matrix, null);
        if (isInEdit) {
            float[] c = corners();
            for (int i = 0; i < 8; i += 2) {
                // (i + 2) % 8 wraps the last corner back to the first, so at i = 6 the line runs
                // from bottom left to top left and closes the frame.
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], borderPaint);
            }
            canvas.drawCircle(c[0], c[1], handleRadius, deletePaint);
            canvas.drawCircle(c[4], c[5], handleRadius, scalePaint);
        }
    }

    private boolean onHandle(float[] c, int index, float x, float y) {
        // The touch target is 1.5 times the drawn radius, and outside edit mode no handle
        // responds.
        return isInEdit && Math.hypot(x - c[index], y - c[index + 1]) <= handleRadius * 1.5f;
    }

    private boolean onBitmap(float x, float y) {
        // Maps the touch back into bitmap pixels, so the test follows the sticker's rotation and
        // scale rather than its unrotated box.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= mBitmap.getWidth() && point[1] <= mBitmap.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        place();
        float x = event.getX();
        float y = event.getY();
        float[] c = corners();
        // The midpoint of the top left and bottom right corners is the bitmap's centre even when
        // it is rotated; it is the pivot for scaling and rotation.
        float centreX = (c[0] + c[4]) / 2;
        float centreY = (c[1] + c[5]) / 2;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Delete is tested before everything else, so when the handle overlaps the bitmap
                // a tap there deletes rather than drags.
                if (onHandle(c, 0, x, y)) {
                    if (operationListener != null) {
                        operationListener.onDeleteClick();
                    }
                    return true;
                }
                // The scale handle does not call onEdit or onTop; because onHandle needs isInEdit,
                // it works only while this sticker is already being edited.
                if (onHandle(c, 4, x, y)) {
                    mode = MODE_SCALE_ROTATE;
                } else if (onBitmap(x, y)) {
                    mode = MODE_DRAG;
                    if (operationListener != null) {
                        operationListener.onEdit(this);
                        operationListener.onTop(this);
                    }
                } else {
                    // Returning false on ACTION_DOWN means this view gets no further events of the
                    // gesture, so views beneath receive them.
                    return false;
                }
                lastX = x;
                lastY = y;
                lastDistance = (float) Math.hypot(x - centreX, y - centreY);
                lastAngle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == MODE_SCALE_ROTATE) {
                    float distance = (float) Math.hypot(x - centreX, y - centreY);
                    float angle = (float) Math.toDegrees(Math.atan2(y - centreY, x - centreX));
                    // Guards the ratio: a zero old distance would divide by zero and a zero new
                    // one would shrink the sticker to nothing. For example, moving from 100 px to
                    // 150 px from the centre scales by 1.5.
                    if (lastDistance > 0 && distance > 0) {
                        matrix.postScale(distance / lastDistance, distance / lastDistance, centreX, centreY);
                    }
                    // atan2 jumps by 360 degrees when the pointer crosses the left side of the
                    // centre; that is a full turn, so the sticker looks the same.
                    matrix.postRotate(angle - lastAngle, centreX, centreY);
                    lastDistance = distance;
                    lastAngle = angle;
                }
                // Updated in both modes, so a drag always moves by the step since the previous
                // event.
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                return true;
        }
        // Reached only for other actions, such as a second pointer; they are consumed while a
        // gesture is active.
        return mode != MODE_NONE;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
