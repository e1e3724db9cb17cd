/*
 * Covers the photo editor activity: the effect and overlay strips, rotate, flip, contrast, change
 * photo, done and back. A photo goes in through the static TreeFrameActivity.clickebleimagebitmap,
 * set before the activity is built, and the result comes out through the static
 * ImageEditorActivity.resultBitmap. Tests read the shown picture from mPhotoEditor's drawable and
 * use assertSame to prove that reset and the first strip items restore the very same bitmap
 * object. The 4 x 2 two-colour photo makes turns and mirrors checkable pixel by pixel.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.ReadOnlyProvider;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorActivityTest {
    /**
     * Two clearly different colours, so any turn or mirror shows at known pixels.
     */
    private static final int A = Color.rgb(100, 150, 200);
    private static final int B = Color.rgb(200, 60, 40);

    /** A 4x2 photo: left half A, right half B. */
    private static Bitmap photo() {
        Bitmap bitmap = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 2; y++) {
                bitmap.setPixel(x, y, x < 2 ? A : B);
            }
        }
        return bitmap;
    }

    private static ImageEditorActivity open(Bitmap bitmap) {
        // Must be set before the activity is built, since that is where the editor gets its photo.
        TreeFrameActivity.clickebleimagebitmap = bitmap;
        ActivityController<ImageEditorActivity> controller = Robolectric.buildActivity(ImageEditorActivity.class);
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // Reports an OpenGL ES 2.0 device on the ActivityManager shadow before setup(), so the
        // value is in place when the activity is created.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        return controller.setup().get();
    }

    private static Bitmap shown(ImageEditorActivity editor) {
        // Assumes the drawable is a BitmapDrawable; any other kind makes the cast fail.
        return ((BitmapDrawable) editor.mPhotoEditor.getDrawable()).getBitmap();
    }

    private static void tap(ImageEditorActivity editor, int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view childId of item position in the strip, then waits for its task, if any. */
    private static void tapItem(ImageEditorActivity editor, RecyclerView strip, int position, int childId) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap before = shown(editor);
        strip.findViewHolderForAdapterPosition(position).itemView.findViewById(childId).performClick();
        // Polls up to 200 times at 10 ms until the shown bitmap is a different object or the
        // drawable is gone; a tap that changes nothing just returns after about 2 s.
        for (int i = 0; i < 200 && editor.mPhotoEditor.getDrawable() != null && shown(editor) == before; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void eachEffectStripChangesThePictureAndItsFirstItemRestoresIt() throws InterruptedException {
        Bitmap original = photo();
        ImageEditorActivity editor = open(original);
        tap(editor, R.id.ll_effect_3d);
        assertEquals(View.VISIBLE, editor.lnr_filter.getVisibility());
        // Each of the five categories opens its sub-strip, where item 1 applies an effect and item
        // 0 puts back the original object.
        for (int category = 0; category < 5; category++) {
            tapItem(editor, editor.recyclerViewEffect, category, R.id.img_select);
            assertEquals(View.VISIBLE, editor.lnr_subefcet_container.getVisibility());
            tapItem(editor, editor.recyclerView_subeffect, 1, R.id.filter_image);
            assertFalse("category " + category, shown(editor).sameAs(original));
            tapItem(editor, editor.recyclerView_subeffect, 0, R.id.filter_image);
            assertSame("category " + category, original, shown(editor));
        }
        tap(editor, R.id.hide_effect_container);
        assertEquals(View.INVISIBLE, editor.lnr_subefcet_container.getVisibility());
    }

    @Test
    public void everyThumbnailOfTheStripsHasItsEffect() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap original = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        original.eraseColor(A);
        // Indexes start at 1, since item 0 is the strip item that restores the photo; the
        // thumbnail arrays set how many effects each strip has.
        for (int i = 1; i < EffectThumbImageUtility.overlayResThumb.length; i++) {
            Bitmap overlay = ImageEffectFragment.getOverlayBitmap(original, i, context);
            assertFalse("overlay " + i, ImageEffectFragment.applyOverlay11Imagecollage(overlay, original, ImageEffectFragment.isOverlayScreenMode(i)).sameAs(original));
        }
        for (int i = 1; i < EffectThumbImageUtility.textureResThumb.length; i++) {
            assertFalse("texture " + i, ImageEffectFragment.filterMultiplyImagecollage(original, i, false, context).sameAs(original));
        }
        // The flag pairs pick the three filter sets in the same order as the three thumbnail
        // arrays.
        boolean[][] sets = {{false, false}, {true, false}, {true, true}};
        int[][] thumbs = {EffectThumbImageUtility.filter1ResThumb, EffectThumbImageUtility.filter2ResThumb, EffectThumbImageUtility.filter3ResThumb};
        for (int s = 0; s < 3; s++) {
            for (int i = 1; i < thumbs[s].length; i++) {
                Bitmap filtered = ImageEffectFragment.setFilterImagecollage(context, i, original, sets[s][0], sets[s][1], true);
                assertFalse("set " + s + " filter " + i, filtered.sameAs(original));
            }
        }
        // The source bitmap still holds A, so none of the effect calls changed their input.
        assertEquals(A, original.getPixel(0, 0));
    }

    @Test
    public void rotateTurnsClockwiseAndResetBringsThePhotoBack() {
        Bitmap original = photo();
        ImageEditorActivity editor = open(original);
        tap(editor, R.id.ll_rotate_3d);
        // A clockwise turn makes 4 x 2 into 2 x 4: new (0, 0) comes from old (0, 1), an A pixel,
        // and new (0, 3) from old (3, 1), a B pixel.
        Bitmap rotated = shown(editor);
        assertEquals(2, rotated.getWidth());
        assertEquals(4, rotated.getHeight());
        assertEquals(A, rotated.getPixel(0, 0));
        assertEquals(B, rotated.getPixel(0, 3));
        tap(editor, R.id.ll_reset_3d);
        assertSame(original, shown(editor));
    }

    @Test
    public void flipMirrorsHorizontally() {
        ImageEditorActivity editor = open(photo());
        tap(editor, R.id.ll_flip_3d);
        // Mirroring moves old (3, 1), a B pixel, to (0, 1) and old (0, 1), an A pixel, to (3, 1).
        assertEquals(B, shown(editor).getPixel(0, 1));
        assertEquals(A, shown(editor).getPixel(3, 1));
    }

    @Test
    public void contrastScalesTheSnapshotFromTheSlider() {
        ImageEditorActivity editor = open(photo());
        tap(editor, R.id.ll_contrast_3d);
        assertEquals(View.VISIBLE, editor.llSeekBarContrast.getVisibility());
        SeekBar slider = editor.mSeekBarContrast;
        // The slider starts at 10; progress 5 halves each channel, (100, 150, 200) to (50, 75,
        // 100), and going back to 10 gives A exactly, so each change scales the snapshot rather
        // than the last result.
        assertEquals(10, slider.getProgress());
        slider.setProgress(5);
        assertEquals(Color.rgb(50, 75, 100), shown(editor).getPixel(0, 0));
        slider.setProgress(10);
        assertEquals(A, shown(editor).getPixel(0, 0));
    }

    @Test
    public void overlayTabBlendsAnOverlayAndItsFirstItemRestores() throws InterruptedException {
        Bitmap original = photo();
        ImageEditorActivity editor = open(original);
        tap(editor, R.id.ll_overlay_3d);
        assertEquals(View.VISIBLE, editor.mRvOverlay.getVisibility());
        tapItem(editor, editor.mRvOverlay, 1, R.id.iv_overlay);
        assertFalse(shown(editor).sameAs(original));
        tapItem(editor, editor.mRvOverlay, 0, R.id.iv_overlay);
        assertSame(original, shown(editor));
    }

    /** Answers the picker's "_data" query with the path in {@link #path}. */
    public static class Picked extends ReadOnlyProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }
    }

    @Test
    public void changePhotoShowsThePickedFileAndResetReturnsToIt() throws Exception {
        File file = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(6, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Picked.path = file.getPath();
        // Registers the provider under the authority the picked URI uses.
        Robolectric.setupContentProvider(Picked.class, "picked.photos");
        ImageEditorActivity editor = open(photo());
        tap(editor, R.id.ll_change_photo_3d);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Simulates the picker returning a content URI; the provider answers its "_data" query
        // with the file's path.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picked.photos/1")));
        Bitmap picked = shown(editor);
        assertEquals(6, picked.getWidth());
        tap(editor, R.id.ll_rotate_3d);
        tap(editor, R.id.ll_reset_3d);
        // Reset now returns the picked bitmap, not the photo the editor opened with.
        assertSame(picked, shown(editor));
    }

    @Test
    public void doneHandsTheShownPictureBack() {
        ImageEditorActivity editor = open(photo());
        tap(editor, R.id.ll_flip_3d);
        Bitmap flipped = shown(editor);
        tap(editor, R.id.fl_done_editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The handed-back bitmap is the same object that was shown after the flip.
        assertSame(flipped, ImageEditorActivity.resultBitmap);
    }

    @Test
    public void backHandsNothingBack() {
        // Cleared first because the field is static and may hold a bitmap left by another test.
        ImageEditorActivity.resultBitmap = null;
        ImageEditorActivity editor = open(photo());
        tap(editor, R.id.ll_flip_3d);
        tap(editor, R.id.fl_back_editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertNull(ImageEditorActivity.resultBitmap);
    }
}
