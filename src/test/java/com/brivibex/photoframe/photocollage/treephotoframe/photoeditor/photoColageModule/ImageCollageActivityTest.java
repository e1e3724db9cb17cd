/*
 * Robolectric tests for the collage screen. startCollage writes solid-colour PNGs to the cache,
 * puts them in the static GalleryActivity.selectionData list and launches ImageCollageActivity. It
 * then waits until the activity has built collageShap or has finished. The tests read pixels from
 * getSaveImageBitmap to see which photo lands in which cell, click rows of the screen's
 * RecyclerViews, and follow the pattern store and save flows through the shadow's started intents.
 * selectionData is static, so each startCollage replaces the photos of the one before it.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.GalleryActivity;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.ImageCollageLayout;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.Shap3;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoColageModule.MakeCollagePoint.Shap9;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCollageActivityTest {
    /**
     * Photo i is painted COLORS[i], so a pixel's colour tells which photo it came from. Nine
     * entries cover the largest count tested; a count above nine would index past the array.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA,
            Color.BLACK, Color.DKGRAY, 0xFFFF8000};

    /**
     * Polls up to 1000 times, idling the main looper and sleeping 10 ms each time (about ten
     * seconds) so that background work can post its results. The assertion fails the test if the
     * condition still does not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs main-thread work posted after the last check, before the final
        // evaluation.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the collage as the picker does, with count solid photos in COLORS. */
    static ImageCollageActivity startCollage(int count) throws Exception {
        // The activity takes file paths from this list rather than from the intent: a later test
        // changes only these paths and gets a different outcome from the same intent.
        GalleryActivity.selectionData = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            // Each photo has a single colour, so any pixel a cell shows from it must equal that
            // colour exactly.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            GalleryActivity.selectionData.add(new com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.SelectionData(0, i, file.getPath()));
        }
        // Only the lengths of the id and orientation arrays follow count; their values are all
        // zero.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageCollageActivity.class)
                .putExtra("photo_id_list", new long[count]).putExtra("photo_orientation_list", new int[count])
                .putExtra("is_scrap_book", false).putExtra("is_shape", false);
        ImageCollageActivity activity = Robolectric.buildActivity(ImageCollageActivity.class, intent).setup().get();
        // Waiting on isFinishing as well lets counts without a layout return instead of timing
        // out.
        waitFor(() -> activity.collageShap != null || activity.isFinishing());
        return activity;
    }

    /**
     * Idling first lets the list lay out and bind the row. findViewHolderForAdapterPosition
     * returns null for an unbound position, and the call would then throw.
     */
    static void click(RecyclerView recyclerView, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each cell of the shown layout holds its own photo at the cell's vertex average. */
    static void assertCellsHoldPhotos(ImageCollageActivity activity) {
        // Averages each cell's vertices and expects COLORS of the cell's index at that point, so
        // cell i must show photo i. For example, corners (0,0), (100,0), (100,50) and (0,50) give
        // (50,25). Dividing each coordinate before summing gives the same mean as summing first.
        Bitmap collage = activity.getSaveImageBitmap();
        int i = 0;
        for (PointF[] cell : activity.collageShap.collageLayoutList.get(activity.selectedLayout).collageLayout) {
            float x = 0, y = 0;
            for (PointF p : cell) {
                x += p.x / cell.length;
                y += p.y / cell.length;
            }
            assertEquals("cell " + i, COLORS[i], collage.getPixel((int) x, (int) y));
            i++;
        }
    }

    @Test
    public void photosLayOutInTheLayoutsOfTheirCount() throws Exception {
        ImageCollageActivity three = startCollage(3);
        // Three photos select Shap3, and the first layout is selected on open.
        assertTrue(three.collageShap instanceof Shap3);
        assertEquals(0, three.selectedLayout);
        assertCellsHoldPhotos(three);
        // The size is read once so that layout 1 can be probed at fixed fractions of the view.
        int width = three.collageView.getWidth(), height = three.collageView.getHeight();
        // Layout 1: two halves with an inset over both, drawn last.
        click(three.rvLayout, 1);
        assertEquals(1, three.selectedLayout);
        Bitmap collage = three.getSaveImageBitmap();
        // Points a tenth of the way in from the top-left and bottom-left corners fall in the two
        // halves. The centre falls in the inset, which covers them both.
        assertEquals(Color.RED, collage.getPixel(width / 10, height / 10));
        assertEquals(Color.GREEN, collage.getPixel(width / 10, height * 9 / 10));
        assertEquals(Color.BLUE, collage.getPixel(width / 2, height / 2));

        ImageCollageActivity nine = startCollage(9);
        assertTrue(nine.collageShap instanceof Shap9);
        assertCellsHoldPhotos(nine);

        ImageCollageActivity two = startCollage(2);
        // With two photos the activity shows a toast and finishes without building a shape.
        assertTrue(two.isFinishing());
        assertEquals("No collage layout for 2 photos", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyLayoutHoldsOneCellAPhoto() {
        // Every layout must have exactly shapeCount cells, so assertCellsHoldPhotos never reads
        // past the photos given. The 300 by 300 size only builds the shapes.
        for (ImageCollageLayout layout : new Shap3(300, 300).collageLayoutList) {
            assertEquals(Shap3.shapeCount, layout.collageLayout.size());
        }
        for (ImageCollageLayout layout : new Shap9(300, 300).collageLayoutList) {
            assertEquals(Shap9.shapeCount, layout.collageLayout.size());
        }
    }

    @Test
    public void withNoPhotoDecodedTheCollageSaysSoAndCloses() throws Exception {
        ImageCollageActivity activity = startCollage(3);
        // Only the paths are changed, so the new activity built from the same intent finds no
        // photo it can decode.
        GalleryActivity.selectionData.get(0).setFilepath("/nonexistent.png");
        GalleryActivity.selectionData.get(1).setFilepath("/nonexistent.png");
        GalleryActivity.selectionData.get(2).setFilepath("/nonexistent.png");
        ImageCollageActivity none = Robolectric.buildActivity(ImageCollageActivity.class, activity.getIntent()).setup().get();
        waitFor(none::isFinishing);
        assertEquals(none.getString(R.string.collage_loading_error_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPatternBecomesTheBackground() throws Exception {
        ImageCollageActivity activity = startCollage(3);
        // The category index is looked up by folder name. It stays -1 if pattern1 is absent, and
        // the click then fails.
        int pattern1 = -1;
        for (int i = 0; i < Constant.listFile_foldername.length; i++) {
            if (Constant.listFile_foldername[i].getName().equals("pattern1")) {
                pattern1 = i;
            }
        }
        click(activity.rvPatternCategory, pattern1);
        // Choosing the pattern1 category lists its three patterns.
        assertEquals(3, activity.rvPattern.getAdapter().getItemCount());
        // The line between cell 0 and the left column shows the background.
        int x = activity.collageView.getWidth() / 3, y = activity.collageView.getHeight() / 4;
        // Before any pattern is chosen, the background shows white.
        assertEquals(Color.WHITE, activity.getSaveImageBitmap().getPixel(x, y));
        click(activity.rvPattern, 0);
        Bitmap pattern = BitmapFactory.decodeFile(activity.patternItems.get(0).path);
        // The pattern is tiled from the view's origin, so pixel (x, y) takes the pattern pixel at
        // x and y modulo its size. For example, x = 100 with a 64 px wide pattern reads column 36.
        assertEquals(pattern.getPixel(x % pattern.getWidth(), y % pattern.getHeight()), activity.getSaveImageBitmap().getPixel(x, y));
    }

    /** Needs the store stand-in server on localhost:8765 (see README). */
    @Test
    public void thePatternStoreDownloadsAPackThatTheCollageLists() throws Exception {
        ImageCollageActivity collage = startCollage(3);
        collage.findViewById(R.id.txt_more_pattern).performClick();
        // More opens MorePatternActivity for a result, and the collage later receives the pack
        // name in that result.
        ShadowActivity.IntentForResult started = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(MorePatternActivity.class.getName(), started.intent.getComponent().getClassName());

        MorePatternActivity store = Robolectric.buildActivity(MorePatternActivity.class, started.intent).setup().get();
        RecyclerView list = store.findViewById(R.id.storeRecyclerview);
        // The adapter is set only once the pack list has loaded, and two packs are listed.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        click(list, 0);
        // Tapping a pack opens a dialog; its watch button starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        // The ad service has no video to fill; the pack downloads without one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(store::isFinishing);
        // The store returns RESULT_OK with the pack title under "result", after unpacking the pack
        // with its thumb.png under getBackgroundPath(collage).
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        Intent result = shadowOf(store).getResultIntent();
        String title = result.getStringExtra("result");
        assertTrue(new File(ImageCollageActivity.getBackgroundPath(collage), title + "/thumb.png").isFile());

        // Delivering that result makes the collage add the pack's thumb path to the shared
        // category list and list the pack's patterns first, two in all.
        shadowOf(collage).receiveResult(started.intent, Activity.RESULT_OK, result);
        assertTrue(Constant.BackgroundCategoryArrayList.contains(new File(ImageCollageActivity.getBackgroundPath(collage), title).getPath() + "/thumb.png"));
        assertEquals(2, collage.patternItems.size());
        assertTrue(collage.patternItems.get(0).path.contains("/" + title + "/"));
    }

    @Test
    public void saveWritesTheJpegAndOpensSaveImageActivity() throws Exception {
        ImageCollageActivity activity = startCollage(3);
        activity.findViewById(R.id.txt_collage_save).performClick();
        // Saving runs asynchronously, so the test waits until the next activity has been started
        // for a result.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SaveImageActivity.class.getName(), intent.getComponent().getClassName());
        String path = intent.getStringExtra("imagePath");
        // The JPEG is written under /TreePhotoFrame/PhotoCollage/.
        assertTrue(path.contains("/TreePhotoFrame/PhotoCollage/") && path.endsWith(".jpg"));
        Bitmap saved = BitmapFactory.decodeFile(path);
        assertNotNull(saved);
        // The saved width equals the view width, so the collage is rendered at its on-screen size.
        assertEquals(activity.collageView.getWidth(), saved.getWidth());
    }
}
