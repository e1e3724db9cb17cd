/*
 * Pans, pinch-scales and rotates the photo in an ImageView by rewriting its image matrix on each
 * touch event. One finger snapshots the matrix and starts drag mode; a second finger more than 10
 * px away records spacing, midpoint and angle and starts zoom mode. Each move rebuilds
 * currentMatrix from the snapshot, so it applies the total change since the gesture began. The
 * result is then applied to the view, and the view is drawn into a new bitmap.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class PhotoTouchListner implements View.OnTouchListener {

    private Context context;
    private ImageView imageView;
    private Matrix currentMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    // 0 = none, 1 = drag, 2 = zoom/rotate
    private int touchMode = 0;
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Scale is the current spacing over this value: fingers 100 px apart at pointer-down and 150
     * px now give a scale of 1.5 about midPoint.
     */
    private float oldDistance = 1.0f;
    private float oldRotation = 0;
    private float newRotation = 0;
    /**
     * Non-null only between a second finger going down and any finger lifting; only its nullness
     * is read, as a gate for two-finger rotation.
     */
    private float[] lastEvent = null;
    private Bitmap drawBitmap;

    public PhotoTouchListner(Context context, ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Touching the photo takes the view held in PhotoFrameActivity.mCurrentView out of
                // edit mode, if there is one.
                if (PhotoFrameActivity.mCurrentView != null) {
                    PhotoFrameActivity.mCurrentView.setInEdit(false);
                }
                this.savedMatrix.set(this.currentMatrix);
                this.startPoint.set(motionEvent.getX(), motionEvent.getY());
                this.touchMode = 1;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_UP:
                this.touchMode = 0;
                this.lastEvent = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.touchMode != 1) {
                    if (this.touchMode != 2) {
                        break;
                    } else {
                        float spacing = calculateSpacing(motionEvent);
                        if (spacing > 10.0f) {
                            this.currentMatrix.set(this.savedMatrix);
                            float scale = spacing / this.oldDistance;
                            this.currentMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                        }
                        // && binds before ||, so two fingers rotate only once lastEvent is set,
                        // while three fingers always rotate; an old angle of 30° and a new one of
                        // 45° rotate by 15° about midPoint.
                        if (this.lastEvent != null && motionEvent.getPointerCount() == 2 || motionEvent.getPointerCount() == 3) {
                            this.newRotation = calculateRotation(motionEvent);
                            float rotation = this.newRotation - this.oldRotation;
                            float[] values = new float[9];
                            this.currentMatrix.getValues(values);
                            this.currentMatrix.postRotate(rotation, this.midPoint.x, this.midPoint.y);
                        }
                        break;
                    }
                } else {
                    this.currentMatrix.set(this.savedMatrix);
                    // Offset from the touch-down point: down at (100, 200) and now at (130, 180)
                    // shifts the snapshot by (30, -20).
                    this.currentMatrix.postTranslate(motionEvent.getX() - this.startPoint.x, motionEvent.getY() - this.startPoint.y);
                    break;
                }
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDistance = calculateSpacing(motionEvent);
                // Fingers within 10 px keep the previous mode, since a tiny spacing would make the
                // scale ratio jump.
                if (this.oldDistance > 10.0f) {
                    this.savedMatrix.set(this.currentMatrix);
                    calculateMidPoint(this.midPoint, motionEvent);
                    this.touchMode = 2;
                }
                this.lastEvent = new float[4];
                this.lastEvent[0] = motionEvent.getX(0);
                this.lastEvent[1] = motionEvent.getX(1);
                this.lastEvent[2] = motionEvent.getY(0);
                this.lastEvent[3] = motionEvent.getY(1);
                this.oldRotation = calculateRotation(motionEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger does not drag until
                // a new first touch.
                this.touchMode = 0;
                this.lastEvent = null;
                break;
        }
        this.imageView.setImageMatrix(this.currentMatrix);
        // A new bitmap of the view's size is made on every event, so the view must already be laid
        // out: createBitmap rejects a zero width or height.
        this.drawBitmap = Bitmap.createBitmap(this.imageView.getWidth(), this.imageView.getHeight(), Bitmap.Config.RGB_565);
        this.imageView.draw(new Canvas(this.drawBitmap));
        return true;
    }

    /**
     * Pointers at (0, 0) and (30, 40) give a spacing of 50.
     */
    private float calculateSpacing(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((x * x) + (y * y));
    }

    private void calculateMidPoint(PointF pointF, MotionEvent motionEvent) {
        pointF.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
    }

    private float calculateRotation(MotionEvent motionEvent) {
        return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1), motionEvent.getX(0) - motionEvent.getX(1)));
    }
}
