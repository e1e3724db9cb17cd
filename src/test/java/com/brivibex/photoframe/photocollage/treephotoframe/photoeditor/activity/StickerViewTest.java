/*
 * Drives StickerView with synthetic single-finger touch events and renders it into bitmaps to
 * check where the sticker and its handles are drawn. place() gives each test the same 100 x 50
 * green sticker in an exactly 400 x 400 view, with a listener that records each call into calls;
 * onEdit also puts the view into edit mode, which is what makes the handles drawn and touchable.
 * Native graphics mode makes getPixel() read pixels that were really drawn.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A 100 x 50 green sticker in a 400 x 400 view: centred, it covers x 150..250 and y 175..225. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {
    StickerView sticker;
    /**
     * Listener calls as space-separated words in call order; a test clears it with setLength(0)
     * before checking a later call alone.
     */
    StringBuilder calls = new StringBuilder();

    @Before
    public void place() {
        sticker = new StickerView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        sticker.setBitmap(bitmap);
        sticker.setOperationListener(new StickerView.OperationListener() {
            public void onDeleteClick() { calls.append("delete "); }
            // Entering edit mode here is what the handle tests rely on after a first tap.
            public void onEdit(StickerView v) { calls.append("edit "); v.setInEdit(true); }
            public void onTop(StickerView v) { calls.append("top "); }
        });
        // Exact specs and a layout at the origin fix the view at 400 x 400, so the sticker sits
        // centred on (200, 200).
        sticker.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        sticker.layout(0, 0, 400, 400);
    }

    boolean touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are equal and meta state is 0; only the action and position
        // vary.
        return sticker.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    Bitmap shot() {
        Bitmap out = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(out));
        return out;
    }

    @Test
    public void aStickerMovesUnderAFingerAndLeavesOtherTouchesAlone() {
        // (20, 20) lies outside 150..250 by 175..225, so the view declines the touch and no
        // listener runs.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 20, 20));
        assertEquals("", calls.toString());

        assertTrue(touch(MotionEvent.ACTION_DOWN, 200, 200));
        // Dragging by (60, 30) moves the sticker to x 210..310 and y 205..255, so (300, 250) turns
        // green and (160, 180) becomes transparent.
        touch(MotionEvent.ACTION_MOVE, 260, 230);
        touch(MotionEvent.ACTION_UP, 260, 230);
        // A down inside the sticker calls onEdit, then onTop.
        assertEquals("edit top ", calls.toString());
        sticker.setInEdit(false);
        Bitmap out = shot();
        assertEquals(Color.GREEN, out.getPixel(300, 250));
        assertEquals(0, out.getPixel(160, 180));
    }

    @Test
    public void theDeleteHandleRemovesAndTheCornerHandleScales() {
        touch(MotionEvent.ACTION_DOWN, 200, 200);
        touch(MotionEvent.ACTION_UP, 200, 200);
        // After the first tap the handles are live; (250, 225) is the bottom-right corner, and
        // dragging it to (300, 250) scales about the centre so the top-left corner reaches (100,
        // 150) and (110, 160) turns green.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 250, 225));
        touch(MotionEvent.ACTION_MOVE, 300, 250);
        touch(MotionEvent.ACTION_UP, 300, 250);
        sticker.setInEdit(false);
        assertEquals(Color.GREEN, shot().getPixel(110, 160));

        sticker.setInEdit(true);
        calls.setLength(0);
        // The scaled sticker's top-left corner at (100, 150) now holds the delete handle.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 100, 150));
        assertEquals("delete ", calls.toString());
    }

    @Test
    public void saveDrawsTheStickerWithoutItsHandles() {
        sticker.setInEdit(true);
        // In edit mode the pixels just outside the top-left and bottom-right corners show the
        // handle colours.
        assertEquals(Color.RED, shot().getPixel(145, 172));
        assertEquals(Color.BLUE, shot().getPixel(255, 228));
        sticker.setInEdit(false);
        // Out of edit mode those same pixels are transparent while the sticker itself still draws,
        // which is how a saved picture comes out without handles.
        Bitmap out = shot();
        assertEquals(0, out.getPixel(145, 172));
        assertEquals(0, out.getPixel(255, 228));
        assertEquals(Color.GREEN, out.getPixel(200, 200));
    }
}
