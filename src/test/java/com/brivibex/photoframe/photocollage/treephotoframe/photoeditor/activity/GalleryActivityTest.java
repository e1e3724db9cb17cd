/*
 * Before each test, writes four 8x8 PNG files under the app cache, registers MediaProvider for the
 * media store authority and resets GalleryActivity's static mode flags. Helpers open the picker
 * for a target class, wait for its loader, and reach folder rows, image cells and texts through
 * the adapters. The tests cover the folder list, folder contents, the pick strip and its count,
 * back navigation, the minimum and maximum picks, and the extras handed on to TreeFrameActivity or
 * ImageCollageActivity by next.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.ReadOnlyProvider;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.ImageCollageActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.treeframemodule.TreeFrameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The picker against a media store that the test supplies: two folders of real PNG files, and one
 * image in the app's own TreeFrame output folder that the picker leaves out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    /**
     * Absolute paths of the files setUp writes; they are static so MediaProvider, which
     * Robolectric builds itself, can return them.
     */
    static String cameraA, cameraB, screenshot, ownOutput;

    /** The host's media store: image rows newest first, as the picker's sort order asks. */
    public static class MediaProvider extends ReadOnlyProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores projection, selection and sort order, and always returns these four columns
            // and rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION, MediaStore.Images.Media.DATE_ADDED});
            // cameraA carries orientation 90, which the TreeFrame test expects back in the
            // orientation extra.
            cursor.addRow(new Object[]{11L, cameraA, 90, 400});
            cursor.addRow(new Object[]{21L, screenshot, 0, 300});
            cursor.addRow(new Object[]{12L, cameraB, 0, 200});
            // The own-output row is returned like the others; the folder test expects the picker
            // to leave it out.
            cursor.addRow(new Object[]{31L, ownOutput, 0, 100});
            return cursor;
        }
    }

    @Before
    public void setUp() throws Exception {
        File root = RuntimeEnvironment.getApplication().getCacheDir();
        cameraA = image(root, "DCIM/Camera/a.png");
        cameraB = image(root, "DCIM/Camera/b.png");
        screenshot = image(root, "Pictures/Screenshots/s.png");
        ownOutput = image(root, "TreePhotoFrame/TreeFrame/out.png");
        // Registered under MediaStore.AUTHORITY, so the picker's media store queries reach this
        // provider.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        // These flags are static and one test sets isEdit, so every test starts in plain mode.
        GalleryActivity.isScrapBook = false;
        GalleryActivity.isShape = false;
        GalleryActivity.isEdit = false;
    }

    static String image(File root, String name) throws Exception {
        File file = new File(root, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The files hold decodable PNG data, so the picker's thumbnail loading has something
            // to read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    static GalleryActivity open(Class<?> target) throws InterruptedException {
        // intentClass is static and read by the picker, so it must be set before the activity is
        // built.
        GalleryActivity.intentClass = target;
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // The CursorLoader queries on a background thread and delivers on the main looper.
        for (int i = 0; i < 500 && activity.findViewById(R.id.loading).getVisibility() != View.GONE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    static View folderRow(GalleryActivity activity, int index) {
        GridView folders = activity.findViewById(R.id.gridView);
        // Builds a fresh row from the adapter instead of reading the GridView's children, so the
        // test doesn't depend on layout having run.
        return folders.getAdapter().getView(index, null, folders);
    }

    static void openFolder(GalleryActivity activity, int index) {
        // The click goes to rel_main inside the row, the view expected to carry the folder
        // listener.
        folderRow(activity, index).findViewById(R.id.rel_main).performClick();
    }

    static void pick(GalleryActivity activity, int position) {
        GridView images = activity.findViewById(R.id.gridView_2);
        // Unlike a folder row, the image cell's own root view is clicked, so the picker's listener
        // is expected there.
        images.getAdapter().getView(position, null, images).performClick();
    }

    static String text(GalleryActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void eachHomeTileOpensThePickerInItsMode() {
        Start2Activity home = Robolectric.buildActivity(Start2Activity.class).setup().get();

        // The TreeFrame tile is expected both to start GalleryActivity and to set intentClass to
        // TreeFrameActivity.
        home.findViewById(R.id.lne_treeframe).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(TreeFrameActivity.class, GalleryActivity.intentClass);

        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.lne_photocollage).performClick();
        assertEquals(GalleryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(ImageCollageActivity.class, GalleryActivity.intentClass);
    }

    @Test
    public void foldersShowWithTheirCounts() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);

        GridView folders = activity.findViewById(R.id.gridView);
        // Four rows give two folders: Camera holds a and b, Screenshots holds s, and the TreeFrame
        // output is left out. Camera is expected first, matching its first row in the cursor.
        assertEquals(2, folders.getAdapter().getCount());
        assertEquals("Camera", text(folderRow(activity, 0), R.id.textView_path));
        // The count appears in parentheses and is the number of images in that folder.
        assertEquals("(2)", text(folderRow(activity, 0), R.id.textViewCount));
        assertEquals("Screenshots", text(folderRow(activity, 1), R.id.textView_path));
        assertEquals("(1)", text(folderRow(activity, 1), R.id.textViewCount));
        assertEquals("Gallery", text(activity, R.id.txt_header));
    }

    @Test
    public void aFolderOpensItsImages() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);

        openFolder(activity, 0);

        GridView images = activity.findViewById(R.id.gridView_2);
        assertEquals(View.VISIBLE, images.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridView).getVisibility());
        assertEquals(2, images.getAdapter().getCount());
        assertEquals("Camera", text(activity, R.id.txt_header));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.footer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gallery_tool_next).getVisibility());
    }

    @Test
    public void pickingFillsTheStripAndTheCount() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);
        openFolder(activity, 0);

        // Positions follow cursor order within the folder, so 0 is a and 1 is b; the check on
        // index 1 relies on this.
        pick(activity, 0);
        pick(activity, 1);

        // The pick count is shown in txt_delete_all as plain digits.
        assertEquals("2", text(activity, R.id.txt_delete_all));
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(cameraB, GalleryActivity.selectionData.get(1).getFilepath());
    }

    @Test
    public void removingFromTheStripTakesThePickOut() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);
        openFolder(activity, 0);
        pick(activity, 0);
        pick(activity, 1);
        RecyclerView strip = activity.findViewById(R.id.recyclerView);
        // The strip's view holders exist only after its layout, which runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // Deleting the first pick shifts b to index 0.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView_delete).performClick();

        assertEquals("1", text(activity, R.id.txt_delete_all));
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(cameraB, GalleryActivity.selectionData.get(0).getFilepath());
    }

    @Test
    public void backLeavesTheFolderThenThePicker() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);
        // Index 1 is Screenshots, so the first back must bring back the folder grid and the
        // Gallery header.
        openFolder(activity, 1);

        activity.onBackPressed();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.gridView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridView_2).getVisibility());
        assertEquals("Gallery", text(activity, R.id.txt_header));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextHandsTheTreeFramePicksOn() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);
        openFolder(activity, 0);
        pick(activity, 0);
        pick(activity, 1);

        activity.findViewById(R.id.txt_next).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TreeFrameActivity.class.getName(), started.getComponent().getClassName());
        // Ids and orientations are parallel arrays in pick order: a is 11 with 90, and b is 12
        // with 0.
        assertArrayEquals(new long[]{11, 12}, started.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{90, 0}, started.getIntArrayExtra("photo_orientation_list"));
        // A default of true makes the check fail if the extra is missing, so false must be put
        // explicitly.
        assertFalse(started.getBooleanExtra("is_scrap_book", true));
        assertFalse(started.getBooleanExtra("is_shape", true));
        // The picks stay in the static selectionData after next.
        assertEquals(cameraA, GalleryActivity.selectionData.get(0).getFilepath());
    }

    @Test
    public void nextHandsTheCollagePicksOn() throws Exception {
        GalleryActivity activity = open(ImageCollageActivity.class);
        openFolder(activity, 1);
        pick(activity, 0);

        activity.findViewById(R.id.txt_next).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageCollageActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new long[]{21}, started.getLongArrayExtra("photo_id_list"));
        assertArrayEquals(new int[]{0}, started.getIntArrayExtra("photo_orientation_list"));
        assertFalse(started.getBooleanExtra("is_scrap_book", true));
    }

    @Test
    public void oneTreeFramePickShowsTheMinimumToast_butEditModeOpensIt() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);
        openFolder(activity, 0);
        pick(activity, 0);

        activity.findViewById(R.id.txt_next).performClick();

        // One pick is below the TreeFrame minimum, so nothing starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please select at least 2 photos", ShadowToast.getTextOfLatestToast());

        // In edit mode a tap opens its one image at once.
        GalleryActivity.isEdit = true;
        // In edit mode, tapping b starts a screen with only b's id, even though a was picked
        // earlier.
        pick(activity, 1);
        assertArrayEquals(new long[]{12}, shadowOf(activity).getNextStartedActivity().getLongArrayExtra("photo_id_list"));
    }

    @Test
    public void noCollagePickShowsTheMinimumToast() throws Exception {
        GalleryActivity activity = open(ImageCollageActivity.class);
        openFolder(activity, 0);

        // Zero picks with the collage target get the same toast as one pick with TreeFrame.
        activity.findViewById(R.id.txt_next).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Please select at least 2 photos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTenthPickIsRefused() throws Exception {
        GalleryActivity activity = open(TreeFrameActivity.class);
        openFolder(activity, 0);
        // Alternates between a and b, so the same two files are picked again and again, and each
        // repeat counts as a separate pick.
        for (int i = 0; i < 10; i++) {
            pick(activity, i % 2);
        }

        // Nine picks are expected to count, and the tenth to raise the limit toast.
        assertEquals("9", text(activity, R.id.txt_delete_all));
        assertEquals("Max 15 Images", ShadowToast.getTextOfLatestToast());
    }
}
