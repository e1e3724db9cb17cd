/*
 * Robolectric tests for the tree-frame collage screen on real files: photo writes a solid-colour
 * JPEG into the cache folder, open puts the paths into the static GalleryActivity.selectionData
 * list and starts TreeFrameActivity, and waitFor idles the main looper and sleeps until a layout
 * appears or the screen finishes. Cells are judged by their centre pixel through assertNear, which
 * allows for JPEG error. Tests also reach static fields shared with the app, such as
 * TreeFrameActivity.clickebleimagebitmap and ImageEditorActivity.resultBitmap, and call touch,
 * drag and seek bar callbacks by hand.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.SelectionData;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.GalleryActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor.ImageEditorActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.SaveImageActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.Utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TreeFrameActivityTest {

    /**
     * Each colour has one strong channel, 200 against 30, so a photo in the wrong cell is off by
     * 170, far past assertNear's limit of 12.
     */
    private static final int[] COLORS = {Color.rgb(200, 30, 30), Color.rgb(30, 200, 30), Color.rgb(30, 30, 200)};
    /**
     * Cell i is expected to show COLORS[i], the photo at the same place in the selection list.
     */
    private final int[] cellIds = {R.id.iv_Image1, R.id.iv_Image2, R.id.iv_Image3};

    /** Writes one JPEG a colour, as the picker hands them on, and opens the screen with them. */
    private TreeFrameActivity open(String... paths) throws Exception {
        // The list is static, so it is replaced on each call; the paths reach the activity only
        // through it, not through the intent.
        GalleryActivity.selectionData = new ArrayList<>();
        for (int i = 0; i < paths.length; i++) {
            GalleryActivity.selectionData.add(new SelectionData(0, i, paths[i]));
        }
        // Ids and orientations are all zero; only their lengths follow the number of paths.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreeFrameActivity.class)
                .putExtra("photo_id_list", new long[paths.length])
                .putExtra("photo_orientation_list", new int[paths.length]);
        TreeFrameActivity activity = Robolectric.buildActivity(TreeFrameActivity.class, intent).setup().get();
        // Photos may not be in place when setup returns, so the test waits; a finishing screen
        // also ends the wait, which lets tests of unreadable input return.
        waitFor(() -> activity.mFrameLayout.getChildCount() > 0 || activity.isFinishing());
        return activity;
    }

    private TreeFrameActivity openWithThreePhotos() throws Exception {
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            paths[i] = photo("photo" + i, 160, 120, COLORS[i]);
        }
        return open(paths);
    }

    private static String photo(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 keeps a flat colour close to the original for assertNear.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    /**
     * Checks once before idling, so a condition already true costs nothing; otherwise up to 500
     * rounds of looper idle and a 10 ms sleep, at least about five seconds, then fails with timed
     * out. The sleep lets work on other threads move on between rounds.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean isDone = done.getAsBoolean();
        for (int i = 0; i < 500 && !isDone; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            isDone = done.getAsBoolean();
        }
        assertTrue("timed out", isDone);
    }

    /**
     * Assumes the cell is an ImageView holding a BitmapDrawable; any other drawable throws
     * ClassCastException.
     */
    private static Bitmap bitmapOf(View cell) {
        return ((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap();
    }

    /** The colour in the middle of the photo that a cell shows. */
    private static int colorOf(View cell) {
        Bitmap bitmap = bitmapOf(cell);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * Red, green and blue must each differ by less than 12 and alpha is ignored; expected
     * 200,30,30 passes 205,28,33 but fails 212,30,30.
     */
    private static void assertNear(int expected, int actual) {
        assertTrue(Integer.toHexString(actual) + " is not near " + Integer.toHexString(expected),
                Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    /**
     * All events of one gesture share the caller's downTime, as Android groups them by it; the
     * event is recycled after dispatch since it came from obtain.
     */
    private static void touch(View view, int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void photosLoadIntoTheFirstTemplateAndAnotherTemplateReLaysThem() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        View firstLayout = activity.mFrameLayout.getChildAt(0);
        for (int i = 0; i < 3; i++) {
            assertNear(COLORS[i], colorOf(activity.findViewById(cellIds[i])));
        }
        // Template 1 of three photos has the first photo across the top.
        View first = activity.findViewById(R.id.iv_Image1);
        assertTrue(first.getWidth() > first.getHeight());

        // The template tab shows 5 templates for three photos; list holders exist only after the
        // looper runs the list's layout, hence the idle.
        activity.findViewById(R.id.ll_template_3d).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView templates = activity.findViewById(R.id.rv_template_unique);
        assertEquals(View.VISIBLE, templates.getVisibility());
        assertEquals(5, templates.getAdapter().getItemCount());
        // Adapter position 2 is the third template, which replaces mFrameLayout's only child with
        // a new layout while each photo keeps its cell.
        templates.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_template_3d).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.mFrameLayout.getChildCount());
        assertNotSame(firstLayout, activity.mFrameLayout.getChildAt(0));
        for (int i = 0; i < 3; i++) {
            assertNear(COLORS[i], colorOf(activity.findViewById(cellIds[i])));
        }
        // Template 3 has the first photo down the left side.
        first = activity.findViewById(R.id.iv_Image1);
        assertTrue(first.getHeight() > first.getWidth());
    }

    @Test
    public void aPhotoThatCannotBeReadIsLeftOut() throws Exception {
        // The middle path does not exist, so the two readable photos take cells 1 and 2 and the
        // layout shown has no third cell.
        TreeFrameActivity activity = open(photo("a", 90, 60, COLORS[0]), "/no/such/photo.jpg", photo("c", 90, 60, COLORS[2]));
        assertNear(COLORS[0], colorOf(activity.findViewById(R.id.iv_Image1)));
        assertNear(COLORS[2], colorOf(activity.findViewById(R.id.iv_Image2)));
        assertEquals(null, activity.findViewById(R.id.iv_Image3));

        // A saved image that cannot be decoded closes the screen, as no photo at all does.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreeFrameActivity.class)
                .putExtra("selected_image_path", "/no/such/photo.jpg");
        TreeFrameActivity saved = Robolectric.buildActivity(TreeFrameActivity.class, intent).setup().get();
        waitFor(saved::isFinishing);
    }

    @Test
    public void longPressAndDropSwapTwoPhotos() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        View first = activity.findViewById(R.id.iv_Image1);
        View third = activity.findViewById(R.id.iv_Image3);
        Bitmap firstBitmap = bitmapOf(first), thirdBitmap = bitmapOf(third);

        // A finger held still is a long press, which starts the drag and is no tap.
        View[] longPressed = new View[1];
        // The assignment's result is never null, so the lambda records the view and returns false.
        View.OnLongClickListener record = v -> (longPressed[0] = v) == null;
        ShadowView.addGlobalPerformLongClickListener(record);
        long down = SystemClock.uptimeMillis();
        touch(first, MotionEvent.ACTION_DOWN, 10, 10, down);
        // Running the looper past the long-press timeout fires the press while the finger is down;
        // no started activity afterwards shows it was not taken as a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(first, MotionEvent.ACTION_UP, 10, 10, down);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is global, so it is removed here to keep it out of other tests.
        ShadowView.removeGlobalPerformLongClickListener(record);
        assertSame(first, longPressed[0]);
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // The drop carries the dragged cell as local state; the target must accept it and the two
        // cells trade the very bitmap objects, not copies.
        DragEvent drop = DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(first).build();
        assertTrue(third.dispatchDragEvent(drop));
        assertSame(thirdBitmap, bitmapOf(first));
        assertSame(firstBitmap, bitmapOf(third));
    }

    @Test
    public void aSinglePhotoStaysWhenDroppedOnItselfAndTheAdjustTabBrightensIt() throws Exception {
        TreeFrameActivity activity = open(photo("single", 90, 60, COLORS[0]));
        // A one-photo layout uses iv_Image rather than iv_Image1.
        View single = activity.findViewById(R.id.iv_Image);
        Bitmap singleBitmap = bitmapOf(single);
        assertTrue(single.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DROP).setLocalState(single).build()));
        assertSame(singleBitmap, bitmapOf(single));

        activity.findViewById(R.id.ll_adjust_3d).performClick();
        activity.seek_bar_adjustment.setProgress(60);
        // setProgress does not report the end of a drag, so the stop callback is called by hand;
        // at progress 60, 200,30,30 becomes 250,80,80.
        activity.mSeekBarListener.onStopTrackingTouch(activity.seek_bar_adjustment);
        assertNear(Color.rgb(250, 80, 80), colorOf(single));
    }

    @Test
    public void aTapOpensTheEditorAndTheEditedPhotoComesBackIntoThatCell() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        // A tab tap keeps each cell's placement, for a photo of the same size only.
        activity.findViewById(R.id.ll_adjust_3d).performClick();
        View second = activity.findViewById(R.id.iv_Image2);
        long down = SystemClock.uptimeMillis();
        // Down and up at one spot with no wait is a tap, which starts ImageEditorActivity and
        // leaves that cell's bitmap in clickebleimagebitmap.
        touch(second, MotionEvent.ACTION_DOWN, 10, 10, down);
        touch(second, MotionEvent.ACTION_UP, 10, 10, down);
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertSame(bitmapOf(second), TreeFrameActivity.clickebleimagebitmap);

        Bitmap edited = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        // The edited picture comes back only through the static resultBitmap; the result intent is
        // null.
        ImageEditorActivity.resultBitmap = edited;
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null);
        assertSame(edited, bitmapOf(second));
        // The square photo fills its cell, centred.
        float[] m = new float[9];
        ((ImageView) second).getImageMatrix().getValues(m);
        // m[0] is the x scale and m[2], m[5] the x and y shifts; for a 200 by 100 cell a scale of
        // 4 gives side 200, so shifts 0 and -50 pass.
        float side = 50 * m[0];
        assertTrue(side >= second.getWidth() - 0.5f && side >= second.getHeight() - 0.5f);
        assertEquals((second.getWidth() - side) / 2, m[2], 0.5);
        assertEquals((second.getHeight() - side) / 2, m[5], 0.5);
        // The cells that were not tapped keep their photos.
        assertNear(COLORS[0], colorOf(activity.findViewById(R.id.iv_Image1)));
    }

    @Test
    public void theBrightnessSliderBrightensEveryCell() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        activity.findViewById(R.id.ll_adjust_3d).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnr_seek_brightness).getVisibility());

        activity.seek_bar_adjustment.setProgress(60);
        activity.mSeekBarListener.onStopTrackingTouch(activity.seek_bar_adjustment);
        // Progress 60 adds (60 - 50) * 5 = 50 to red, green and blue.
        for (int i = 0; i < 3; i++) {
            // The largest channel is 200, so adding 50 stays under 255 and the expected colours
            // need no clamping.
            int c = COLORS[i];
            assertNear(Color.rgb(Color.red(c) + 50, Color.green(c) + 50, Color.blue(c) + 50), colorOf(activity.findViewById(cellIds[i])));
        }
    }

    @Test
    public void eachEffectStripChangesEveryCellAndItsFirstItemRestoresThem() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        Bitmap[] originals = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            originals[i] = bitmapOf(activity.findViewById(cellIds[i]));
        }
        activity.findViewById(R.id.ll_filter_3d).performClick();
        RecyclerView categories = activity.findViewById(R.id.effect_RecyclerView);
        RecyclerView items = activity.findViewById(R.id.recyclerView_subeffect);
        View last = activity.findViewById(cellIds[2]);
        // 0 overlays, 1 textures, 2 to 4 the three filter sets.
        for (int category = 0; category < 5; category++) {
            // Holders are looked up after an idle, as each click can rebind the lists.
            shadowOf(Looper.getMainLooper()).idle();
            categories.findViewHolderForAdapterPosition(category).itemView.findViewById(R.id.img_select).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Item 1 applies an effect, possibly later, so the test waits for the third cell's
            // bitmap to be replaced and then expects all three changed in pixels.
            items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.filter_image).performClick();
            waitFor(() -> bitmapOf(last) != originals[2]);
            for (int i = 0; i < 3; i++) {
                assertFalse("category " + category + " cell " + i, bitmapOf(activity.findViewById(cellIds[i])).sameAs(originals[i]));
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Item 0 must bring back the very bitmaps shown before, without waiting, so the
            // originals are kept rather than rebuilt.
            items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filter_image).performClick();
            for (int i = 0; i < 3; i++) {
                assertSame("category " + category + " cell " + i, originals[i], bitmapOf(activity.findViewById(cellIds[i])));
            }
        }
    }

    @Test
    public void saveWritesAJpegAndTheSavedScreenShowsAndSharesIt() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        activity.findViewById(R.id.fl_save_collage).performClick();
        Intent[] saved = new Intent[1];
        // Saving ends by starting SaveImageActivity, which waitFor catches as the next started
        // activity.
        waitFor(() -> (saved[0] = shadowOf(activity).getNextStartedActivity()) != null);

        assertEquals(SaveImageActivity.class.getName(), saved[0].getComponent().getClassName());
        String path = saved[0].getStringExtra("imagePath");
        assertTrue(path, path.matches(".*/TreePhotoFrame/TreeFrame/\\d+\\.jpg"));
        try (FileInputStream in = new FileInputStream(path)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        Bitmap picture = BitmapFactory.decodeFile(path);
        // The picture is as wide as mMainContainer, so it is drawn at the container's size.
        assertEquals(activity.mMainContainer.getWidth(), picture.getWidth());

        SaveImageActivity savedScreen = Robolectric.buildActivity(SaveImageActivity.class, saved[0]).setup().get();
        Bitmap shown = bitmapOf(savedScreen.findViewById(R.id.iv_saved_image));
        assertEquals(picture.getWidth(), shown.getWidth());
        savedScreen.findViewById(R.id.btn_save_share).performClick();
        // Share starts an intent whose EXTRA_INTENT holds the ACTION_SEND with the file URI and a
        // single space as text.
        Intent share = shadowOf(savedScreen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(new File(path)), share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(" ", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aSaveThatCannotWriteOpensNoSavedScreen() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        // A file where the folder should be makes the folder impossible to create.
        File root = new File(Environment.getExternalStorageDirectory(), "TreePhotoFrame");
        // createNewFile needs the parent folder, hence mkdirs first.
        root.getParentFile().mkdirs();
        assertTrue(root.createNewFile());
        activity.findViewById(R.id.fl_save_collage).performClick();
        // Assumes the save shows a dialog; once it closes, no saved screen may have started.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backClosesAnOpenPanelThenAsksBeforeLeaving() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        activity.findViewById(R.id.ll_template_3d).performClick();
        // The first back press only hides the open template list.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.rv_template_unique).getVisibility());
        assertTrue(!activity.isFinishing());

        // With no panel open, back asks through an AlertDialog, and only its positive button
        // finishes the screen.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(!activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void photosAreDecodedWithinTheSizeLimitAndTurnedByTheirOrientation() throws Exception {
        String path = photo("wide", 400, 100, COLORS[0]);
        // The 400 by 100 photo is expected back as 25 by 100: a quarter of each side, within the
        // 150 argument, with sides swapped by the 90 degree turn. A missing file gives null.
        Bitmap turned = Utility.getScaledBitmapFromId(path, RuntimeEnvironment.getApplication(), 1, 90, 150, false);
        assertEquals(100, turned.getHeight());
        assertEquals(25, turned.getWidth());
        assertEquals(null, Utility.getScaledBitmapFromId("/no/such/photo.jpg", RuntimeEnvironment.getApplication(), 1, 0, 150, false));
    }

    @Test
    public void aMovedPhotoIsNoTapAndKeepsItsPlaceForTheNextPhoto() throws Exception {
        TreeFrameActivity activity = openWithThreePhotos();
        TouchImageView cell = activity.findViewById(R.id.iv_Image1);
        float[] before = new float[9], after = new float[9];
        cell.getImageMatrix().getValues(before);

        long down = SystemClock.uptimeMillis();
        // The finger moves by 30 and 20, which shifts the image matrix by the same amounts and
        // opens no editor.
        touch(cell, MotionEvent.ACTION_DOWN, 10, 10, down);
        touch(cell, MotionEvent.ACTION_MOVE, 40, 30, down);
        touch(cell, MotionEvent.ACTION_UP, 40, 30, down);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        cell.getImageMatrix().getValues(after);
        assertEquals(before[2] + 30, after[2], 0.01);
        assertEquals(before[5] + 20, after[5], 0.01);

        // After setprematrix, a new photo of the same 160 by 120 size keeps the moved x offset.
        cell.setprematrix();
        cell.setImageBitmap(Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888));
        cell.getImageMatrix().getValues(before);
        assertEquals(after[2], before[2], 0.01);
    }
}
