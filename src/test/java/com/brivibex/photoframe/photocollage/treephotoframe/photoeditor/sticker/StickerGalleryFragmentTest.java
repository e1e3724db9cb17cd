/*
 * Tests the sticker gallery fragment. showGallery unpacks the built-in packs and adds the fragment
 * under the tag the hosts look it up by. The test checks the category strip and the sticker grid,
 * taps every category, and then calls onActivityResult as the store would on its return, both
 * without and with a pack name.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.GlobalClass.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerGalleryFragmentTest {

    /** Unpacks the built-in packs and shows the gallery in an activity, as the hosts do. */
    public static StickerGalleryFragment showGallery(AppCompatActivity activity) {
        // The packs are unpacked before the fragment is added, so its first listing finds them.
        Constant.loadStaticSticker(activity);
        StickerGalleryFragment fragment = new StickerGalleryFragment();
        // commitNow attaches the fragment at once, so its view exists on return.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "myStickerFragmentTag").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void builtInPacksUnzipAndTheirCategoriesShow() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StickerGalleryFragment fragment = showGallery(activity);
        for (String pack : new String[]{"Family", "Bird", "Care"}) {
            assertTrue(pack, new File(activity.getFilesDir(), "Sticker/" + pack + "/thumb.png").isFile());
        }

        View root = fragment.getView();
        // A touch-down on the toggle opens the strip, which must list and lay out all three packs.
        root.findViewById(R.id.toggle_button).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView categories = root.findViewById(R.id.drawer);
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(3, categories.getChildCount());

        GridView grid = root.findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // At first the grid shows the Family pack's stickers.
        assertTrue(((String) grid.getAdapter().getItem(0)).contains("/Sticker/Family/"));

        for (int i = 0; i < 3; i++) tapShows(fragment, categories, grid, i);

        // Back from the store after a download: the strip lists the new pack, then the named pack is marked and shown.
        shadowOf(Looper.getMainLooper()).idle();
        // The folder is made directly, with one file, as a download leaves one.
        File zoo = new File(activity.getFilesDir(), "Sticker/Zoo");
        assertTrue(zoo.mkdir() && new File(zoo, "a.png").createNewFile());
        // Even a cancelled result makes the fragment list its folders again, so the strip grows to
        // four rows.
        fragment.onActivityResult(444, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, categories.getChildCount());
        tapShows(fragment, categories, grid, 3);
        // An OK result naming a pack marks that pack's row: the first folder gives select_pos 0.
        fragment.onActivityResult(444, Activity.RESULT_OK, new Intent().putExtra("result", fragment.listFile_foldername[0].getName()));
        assertEquals(0, fragment.activepatientRecyclerAdapter.select_pos);
        tapShows(fragment, categories, grid, 3);
    }

    /**
     * Taps the row's thumbnail and checks that the grid's first item lies in that row's folder
     * under listFile_foldername.
     */
    static void tapShows(StickerGalleryFragment fragment, RecyclerView categories, GridView grid, int row) {
        shadowOf(Looper.getMainLooper()).idle();
        categories.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.nav_list_image).performClick();
        assertTrue(((String) grid.getAdapter().getItem(0)).contains("/Sticker/" + fragment.listFile_foldername[row].getName() + "/"));
    }
}
