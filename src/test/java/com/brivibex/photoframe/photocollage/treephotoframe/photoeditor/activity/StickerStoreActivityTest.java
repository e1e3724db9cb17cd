/*
 * Follows a sticker pack from the gallery's more-stickers button through the store activity and
 * back into the gallery. A plain AppCompatActivity hosts the gallery fragment; the store is built
 * from the very intent the gallery started for a result, and its result is handed back with
 * receiveResult() so the gallery reloads. Creating a Hearts folder marks that pack as installed,
 * so the store should list only Balloons. waitFor() polls the looper while the list, the download
 * and the unzip finish in the background.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.adapter.StickerStoreAdapter;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.StickerGalleryFragment;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker.StickerGalleryFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Needs the store stand-in server on localhost:8765 (README), which offers Hearts and Balloons. */
@RunWith(RobolectricTestRunner.class)
public class StickerStoreActivityTest {

    /**
     * Polls up to 300 rounds of 100 ms virtual time plus 20 ms of real sleep, about 6 s at most,
     * and fails through the final assert; it is package-visible and static so other tests can
     * reuse it.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    @Test
    public void theStoreListsNewPacksAndAPickedPackLandsInTheGallery() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StickerGalleryFragment gallery = StickerGalleryFragmentTest.showGallery(host);
        // mkdirs() returns false when the folder already exists, so the assert needs a fresh
        // folder.
        assertTrue(new File(host.getFilesDir(), "Sticker/Hearts").mkdirs());

        gallery.getView().findViewById(R.id.lnr_moresticker).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(StickerStoreActivity.class.getName(), opened.intent.getComponent().getClassName());

        final StickerStoreActivity store = Robolectric.buildActivity(StickerStoreActivity.class, opened.intent).setup().get();
        final RecyclerView list = store.findViewById(R.id.storeRecyclerview);
        waitFor(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        // Only one row: Hearts is left out because its folder exists.
        assertEquals(1, list.getAdapter().getItemCount());
        // theme is static on the adapter, so it can be read without a reference to the adapter.
        assertEquals("Balloons", StickerStoreAdapter.theme.getName());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertTrue(premium.isShowing());
        premium.findViewById(R.id.btn_watch).performClick();
        // The store finishes only after the pack is downloaded and unzipped, so this waits for the
        // whole install.
        waitFor(store::isFinishing);
        assertFalse(premium.isShowing());

        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        assertTrue(new File(host.getFilesDir(), "Sticker/Balloons/thumb.png").isFile());
        // Passes the store's result code and intent to the host as if the store had returned to
        // it.
        shadowOf(host).receiveResult(opened.intent, shadowOf(store).getResultCode(), shadowOf(store).getResultIntent());
        GridView grid = gallery.getView().findViewById(R.id.gridView);
        // Two entries after the result, and the first one comes from the new Balloons folder.
        assertEquals(2, grid.getAdapter().getCount());
        assertTrue(((String) grid.getAdapter().getItem(0)).contains("/Sticker/Balloons/"));
    }
}
