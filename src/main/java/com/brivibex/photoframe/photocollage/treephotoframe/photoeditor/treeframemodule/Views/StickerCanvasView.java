package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

/**
 * Thin view that forwards everything to a StickerController. Until setRenderer or
 * useDefaultRenderer is called, the controller is null: calls do nothing, getStickers returns
 * null, and touches fall through to View.
 */
public class StickerCanvasView extends View {
    private boolean consumeTouch = false;
    private StickerController controller;
    public boolean needsRedraw = true;

    public StickerCanvasView(Context context) {
        super(context);
        initView();
    }

    public StickerCanvasView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    private void initView() {
    }

    /**
     * Each call builds a new controller and a new StickerSystem, and the previous controller is
     * dropped.
     */
    public void setRenderer(StickerRenderer renderer) {
        this.controller = createController(renderer);
    }

    /**
     * Overridable factory, so subclasses can supply their own controller.
     */
    public StickerController createController(StickerRenderer renderer) {
        return new StickerController(renderer);
    }

    public void useDefaultRenderer() {
        setRenderer(new DefaultStickerRenderer());
    }

    public void setStickerCallBack(StickerCallback callback) {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.setCallback(callback);
        }
    }

    public void startRendering() {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.resumeRendering();
        }
    }

    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.setFocus(z);
        }
    }

    /**
     * The runnable is never cleared after it runs. It therefore runs at the start of every draw
     * until it is replaced; pass null to stop it.
     */
    public void setEvent(Runnable runnable) {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.setPendingEvent(runnable);
        }
    }

    public void addSticker(StickerSource source, Matrix matrix, Matrix matrix2, Matrix matrix3) {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.addSticker(source, matrix, matrix2, matrix3);
        }
    }

    public void clearStickers() {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.clearStickers();
        }
    }

    public List<StickerItem> getStickers() {
        StickerController stickerController = this.controller;
        if (stickerController == null) {
            return null;
        }
        return stickerController.getStickers2();
    }

    public void undo() {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.undo();
        }
    }

    public void redo() {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.redo();
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.onDetach();
        }
    }

    /**
     * Every touch triggers a redraw. The event is claimed while a sticker is current; otherwise
     * consumeTouch decides, and it is never set true here, so such touches pass to parent views.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        StickerController stickerController = this.controller;
        if (stickerController == null) {
            return super.onTouchEvent(motionEvent);
        }
        stickerController.onTouch(motionEvent);
        invalidate();
        return stickerController.getCurrentSticker() == null ? this.consumeTouch : true;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.drawStickers(canvas);
        }
    }

    /**
     * Logs at error level on every call, and the controller logs the same value again.
     */
    public void setIsShowShadow(boolean z) {
        StickerController stickerController = this.controller;
        if (stickerController != null) {
            stickerController.setShowShadow(z);
            Log.e("shadow:", "" + z);
        }
    }

    public class StickerController {
        private DefaultStickerListener defaultListener;
        private StickerSystem dsystem;
        private boolean focus;
        private int lastWidth = 0;
        private int lastheight = 0;
        private Runnable pendingEvent;
        private StickerRenderer renderer;

        /**
         * Order matters: the system must exist before it is handed to the renderer. It stays
         * disabled until the first sticker is added.
         */
        public StickerController(StickerRenderer renderer) {
            this.renderer = renderer;
            this.dsystem = createStickerView();
            this.defaultListener = new DefaultStickerListener(null);
            this.renderer.setListener(this.defaultListener);
            this.dsystem.enabled = false;
            this.renderer.setStickerSystem(this.dsystem);
        }

        public StickerSystem createStickerView() {
            return new DefaultStickerSystem(StickerCanvasView.this.getContext());
        }

        public void setCallback(StickerCallback callback) {
            this.renderer.setCallback(callback);
        }

        public boolean onTouch(MotionEvent motionEvent) {
            this.renderer.onTouchEvent(motionEvent);
            return true;
        }

        /**
         * The sticker is added to both the renderer and the system. The first add enables the
         * system.
         */
        public void addSticker(StickerSource source, Matrix matrix, Matrix matrix2, Matrix matrix3) {
            StickerItem sticker = new StickerItem(source);
            sticker.setMatrix(matrix);
            sticker.setCanvasMatrix(matrix2);
            sticker.setBaseMatrix(matrix3);
            this.renderer.addSticker(sticker);
            this.dsystem.addSticker(sticker);
            this.dsystem.enabled = true;
        }

        /**
         * Only the renderer is cleared; dsystem and its enabled flag are left untouched.
         */
        public void clearStickers() {
            this.renderer.clearStickers();
        }

        public List<StickerItem> getStickers2() {
            return this.renderer.getStickers();
        }

        public void undo() {
            this.renderer.undo();
        }

        public void redo() {
            this.renderer.redo();
        }

        public StickerItem getCurrentSticker() {
            return this.renderer.getCurrentSticker();
        }

        /**
         * The pending event runs before sizing and drawing, so it can change state for this frame.
         * needsRedraw is reset before setSize, so a resize happens once per request.
         */
        public void drawStickers(Canvas canvas) {
            Runnable runnable = this.pendingEvent;
            if (runnable != null) {
                runnable.run();
            }
            boolean z = StickerCanvasView.this.needsRedraw;
            int i = this.lastWidth;
            int i2 = this.lastheight;
            StickerCanvasView.this.needsRedraw = false;
            if (z) {
                this.renderer.setSize(i, i2);
            }
            this.renderer.draw(canvas);
        }

        /**
         * Resuming also marks the controller as focused, independent of window focus events.
         */
        public void resumeRendering() {
            this.renderer.resume();
            this.focus = true;
        }

        public void setFocus(boolean z) {
            this.focus = z;
            if (this.focus) {
            }
        }

        public void setPendingEvent(Runnable runnable) {
            this.pendingEvent = runnable;
        }

        public void onDetach() {
        }

        /**
         * No other method locks this controller, so the lock only orders concurrent setShowShadow
         * calls.
         */
        public void setShowShadow(boolean z) {
            synchronized (this) {
                Log.e("shadow:", "" + z);
                this.renderer.setShowShadow(z);
            }
        }
    }
}
