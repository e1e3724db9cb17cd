/*
 * Robolectric tests for FrameActivity and PhotoFrameActivity. Before each test the Classic frame
 * pack is unzipped into files/Frames/Classic. tapFrame opens FrameActivity on that pack and
 * returns the intent a tapped frame starts, and the screen is built from that intent.
 * openAndPickPhoto then sends a two-colour photo back as the result of the screen's ACTION_PICK.
 * The tests check the shown bitmap's size and pixels after each tool, the image matrix after
 * gestures, the saved JPEG and back handling. The screen field holds the activity that click and
 * row act on.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.SaveImageActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.FileZipOperation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * FrameActivity and the photo frame screen, with the Classic pack of the store server's data
 * installed as the store leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoFrameActivityTest {

    /**
     * Photos are split into a LEFT half and a RIGHT half, so a flip or a rotation can be read from
     * corner pixels. The brightness test starts from LEFT's channels 200, 40 and 40.
     */
    private static final int LEFT = Color.rgb(200, 40, 40), RIGHT = Color.rgb(40, 40, 200);
    private PhotoFrameActivity screen;

    /**
     * Polls up to 400 times with 25 ms sleeps (about ten seconds), idling the main looper each
     * time. No idle follows the last check.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    /**
     * Assumes a BitmapDrawable is shown; any other drawable makes the cast throw.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Returns false rather than throwing while no bitmap is shown yet, so it can be polled while a
     * frame loads. It samples one pixel near the top-left corner.
     */
    private static boolean showsColour(ImageView view, int colour) {
        Drawable drawable = view.getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getPixel(2, 2) == colour;
    }

    /** Clicks a view of the screen; idling lets ButterKnife's click debouncer take the next click. */
    private void click(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists fill their rows over later layout passes, so this waits until the row at the given
     * position is bound.
     */
    private RecyclerView.ViewHolder row(int list, int position) throws Exception {
        final RecyclerView rv = screen.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Before
    public void installClassicPack() {
        // Runs before every test so that the pack is in place. The zip path is read relative to
        // the working directory.
        File pack = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Frames/Classic/");
        FileZipOperation.unzip("stubs/storeserver/data/frames/Classic.zip", pack.getPath());
    }

    /** Opens FrameActivity on the Classic pack, taps a frame and starts the screen it asks for. */
    private Intent tapFrame(int position) throws Exception {
        // FrameActivity takes the pack name under "result", and the Classic pack holds three
        // frames.
        Activity frames = Robolectric.buildActivity(FrameActivity.class, new Intent().putExtra("result", "Classic")).setup().get();
        final RecyclerView grid = frames.findViewById(R.id.rv_frames);
        assertEquals(3, grid.getAdapter().getItemCount());
        waitFor(() -> grid.findViewHolderForAdapterPosition(position) != null);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent that the tap started, without running it.
        return shadowOf(frames).getNextStartedActivity();
    }

    private static File save(Bitmap photo) throws Exception {
        // Every call overwrites the same cache file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(file);
        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    /** Opens the screen on frame 1 and picks a 200x100 photo, reddish on the left and bluish on the right. */
    private void openAndPickPhoto() throws Exception {
        // The screen opens on the first frame.
        screen = Robolectric.buildActivity(PhotoFrameActivity.class, tapFrame(0)).setup().get();
        Bitmap photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(LEFT);
        // Repaints columns 100 to 199, the right half, with RIGHT.
        for (int x = 100; x < 200; x++) for (int y = 0; y < 100; y++) photo.setPixel(x, y, RIGHT);
        File file = save(photo);
        screen.findViewById(R.id.ivAdd).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Replying to the pick with a file URI hands the photo in as a gallery would.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void frameActivityOpensTheScreenWithTheTappedFrame_andTheFrameListSwitchesFrames() throws Exception {
        Intent open = tapFrame(1);
        assertEquals(PhotoFrameActivity.class.getName(), open.getComponent().getClassName());
        // The tapped position is passed under "Pos".
        assertEquals(1, open.getIntExtra("Pos", -1));
        List<String> frames = Preference.gaveFramArry(Robolectric.buildActivity(Activity.class).get());
        // Positions are zero-based while the file names are one-based: position 1 is frame2.png.
        assertTrue(frames.get(1).endsWith("Frames/Classic/frame2.png"));

        screen = Robolectric.buildActivity(PhotoFrameActivity.class, open).setup().get();
        final ImageView ivFrame = screen.findViewById(R.id.ivFrame);
        assertEquals(frames.get(1), PhotoFrameActivity.frame_selected);
        // The frame loads asynchronously, so the test waits until its corner shows frame2's
        // colour.
        waitFor(() -> showsColour(ivFrame, Color.rgb(33, 33, 33)));

        // txtFrame shows the frame strip. Tapping row 2's overlay switches the frame, which shows
        // as a new corner colour.
        click(R.id.txtFrame);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_frame).getVisibility());
        row(R.id.rv_frame, 2).itemView.findViewById(R.id.iv_overlay).performClick();
        waitFor(() -> showsColour(ivFrame, Color.rgb(176, 190, 197)));
    }

    @Test
    public void pickedPhotoIsShownWithItsLongerSideAt1028() throws Exception {
        openAndPickPhoto();
        Bitmap shown = shown((ImageView) screen.findViewById(R.id.ivEditor));
        // The 200 by 100 photo is scaled so that its longer side is 1028, which makes the other
        // side 100 * 1028 / 200 = 514.
        assertEquals(1028, shown.getWidth());
        assertEquals(514, shown.getHeight());
        // Both add buttons hide once a photo is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.ivAdd).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btnAdd1).getVisibility());
    }

    @Test
    public void photoIsSampledDownByPowersOfTwoWhileItStaysAtLeastTheAskedSize() throws Exception {
        Uri uri = Uri.fromFile(save(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888)));
        // Halving 800 by 400 stays at least 200 by 100 down to 200 by 100, giving width 200. For
        // 300 wide it stops at 400, since 200 would be too narrow. An asked size larger than the
        // photo keeps 800.
        assertEquals(200, CustomClass.GetBitmapFromUri(RuntimeEnvironment.getApplication(), uri, 200, 100).getWidth());
        assertEquals(400, CustomClass.GetBitmapFromUri(RuntimeEnvironment.getApplication(), uri, 300, 100).getWidth());
        assertEquals(800, CustomClass.GetBitmapFromUri(RuntimeEnvironment.getApplication(), uri, 1080, 1920).getWidth());
    }

    /**
     * Builds one pointer per row of points, with pointer ids equal to their indices, and
     * dispatches the event at the current uptime.
     */
    private static void touch(View view, int action, float[][] points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void dragMovesAndPinchZoomsThePhoto() throws Exception {
        openAndPickPhoto();
        ImageView ivEditor = screen.findViewById(R.id.ivEditor);
        float[] values = new float[9];
        // Dragging from (10,10) to (40,30) moves the photo by (30,20); values[2] and values[5] are
        // the matrix's x and y translations.
        touch(ivEditor, MotionEvent.ACTION_DOWN, new float[][]{{10, 10}});
        touch(ivEditor, MotionEvent.ACTION_MOVE, new float[][]{{40, 30}});
        touch(ivEditor, MotionEvent.ACTION_UP, new float[][]{{40, 30}});
        ivEditor.getImageMatrix().getValues(values);
        assertEquals(30f, values[2], 0.01f);
        assertEquals(20f, values[5], 0.01f);

        // A second pointer goes down 100 px from the first, with index 1 placed in the action's
        // pointer-index bits. Spreading the pointers to 200 px apart doubles their distance, so
        // the scale in values[0] becomes 2.
        touch(ivEditor, MotionEvent.ACTION_DOWN, new float[][]{{100, 100}});
        touch(ivEditor, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), new float[][]{{100, 100}, {200, 100}});
        touch(ivEditor, MotionEvent.ACTION_MOVE, new float[][]{{50, 100}, {250, 100}});
        ivEditor.getImageMatrix().getValues(values);
        assertEquals(2f, values[0], 0.01f);
    }

    @Test
    public void flipMirrorsAndRotateTurnsThePhoto() throws Exception {
        openAndPickPhoto();
        ImageView ivEditor = screen.findViewById(R.id.ivEditor);
        click(R.id.txtFlip);
        // The flip mirrors the photo across its width, so RIGHT moves to the left edge and LEFT to
        // column 1027.
        assertEquals(RIGHT, shown(ivEditor).getPixel(0, 0));
        assertEquals(LEFT, shown(ivEditor).getPixel(1027, 0));

        click(R.id.txtRotate);
        // The rotation swaps width and height. The flipped image's bottom-left, RIGHT, ends up
        // top-left and its bottom-right, LEFT, ends up bottom-left, which is a clockwise quarter
        // turn.
        assertEquals(514, shown(ivEditor).getWidth());
        assertEquals(1028, shown(ivEditor).getHeight());
        assertEquals(RIGHT, shown(ivEditor).getPixel(0, 0));
        assertEquals(LEFT, shown(ivEditor).getPixel(0, 1027));
    }

    @Test
    public void splashBlendsAnOverlayOverThePhoto_andItsFirstEntryRestoresIt() throws Exception {
        openAndPickPhoto();
        ImageView ivEditor = screen.findViewById(R.id.ivEditor);
        Bitmap base = shown(ivEditor);
        click(R.id.txtSplash);
        // txtSplash shows the overlay list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rv_overlay).getVisibility());
        row(R.id.rv_overlay, 1).itemView.findViewById(R.id.iv_overlay).performClick();
        Bitmap blended = shown(ivEditor);
        assertNotSame(base, blended);
        assertEquals(base.getWidth(), blended.getWidth());
        // The probes sit one in each half; the blend must change at least one of them.
        assertTrue(blended.getPixel(10, 10) != base.getPixel(10, 10) || blended.getPixel(1020, 10) != base.getPixel(1020, 10));

        row(R.id.rv_overlay, 0).itemView.findViewById(R.id.iv_overlay).performClick();
        // The first entry brings back the very same bitmap object, so the screen keeps the
        // unblended photo.
        assertSame(base, shown(ivEditor));
    }

    @Test
    public void brightnessAddsTheSliderOffsetToEveryChannel() throws Exception {
        openAndPickPhoto();
        click(R.id.ll_adjust_3d);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnr_seek_brightness).getVisibility());
        SeekBar seekBar = screen.findViewById(R.id.seek_bar_adjustment);
        // setProgress does not call onStopTrackingTouch, so the test calls the listener itself to
        // apply the value.
        seekBar.setProgress(80);
        screen.mSeekBarListener.onStopTrackingTouch(seekBar);
        // Progress 80 adds 150 to each channel of LEFT (200, 40, 40), clamped at 255.
        assertEquals(Color.rgb(255, 190, 190), shown((ImageView) screen.findViewById(R.id.ivEditor)).getPixel(0, 0));
        seekBar.setProgress(20);
        screen.mSeekBarListener.onStopTrackingTouch(seekBar);
        // Progress 20 subtracts 90 from the picked photo's channels rather than from the
        // brightened result, clamped at 0: 200 - 90 = 110, and 40 - 90 becomes 0.
        assertEquals(Color.rgb(110, 0, 0), shown((ImageView) screen.findViewById(R.id.ivEditor)).getPixel(0, 0));
    }

    @Test
    public void saveWritesAJpegUnderThePhotoFolderAndOpensSaveImageActivity() throws Exception {
        openAndPickPhoto();
        click(R.id.fl_save_collage);
        waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult().intent.getComponent().getClassName().equals(SaveImageActivity.class.getName()));
        Intent saved = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The folder extra names the photo frame folder, and the file sits directly in that folder
        // on external storage.
        assertEquals("/TreePhotoFrame/PhotoFrame/", saved.getStringExtra("folder"));
        File jpeg = new File(saved.getStringExtra("imagePath"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "TreePhotoFrame/PhotoFrame"), jpeg.getParentFile());
        byte[] head = new byte[2];
        FileInputStream in = new FileInputStream(jpeg);
        in.read(head);
        in.close();
        // FF D8 is the JPEG start-of-image marker, so the file really is a JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        screen = Robolectric.buildActivity(PhotoFrameActivity.class, tapFrame(0)).setup().get();
        click(R.id.txtFrame);
        // With the frame strip open, back only hides the strip and shows no dialog.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.rv_frame).getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null);

        screen.onBackPressed();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        // A second back asks for confirmation. Confirming finishes both the screen and the
        // FrameActivity kept in the static field.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(FrameActivity.activity.isFinishing());
    }
}
