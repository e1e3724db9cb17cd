/*
 * Drives the frame store activity under Robolectric against the local store server and checks
 * which row buttons appear for a pack that is absent, installed at the server's version, or
 * installed at another version, and what Use, Install and Update then do. installed() seeds the
 * pack folders and the "moreframe" preference record before openStoreRow() builds the activity, so
 * seeding must come first in each test. Listing, downloads and unzipping finish asynchronously, so
 * waitFor() polls while advancing the main looper. openStoreRow() sets the shared store field that
 * the rest of each test reads.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Model.FrameUpdateModule;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Preference;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.photoFrameModule.FrameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * The frame store against the store stand-in server on localhost:8765 (.ci/run starts it), which
 * serves the packs Bright and Classic, both at version 1.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreFrameActivityTest {

    /**
     * Null until openStoreRow() runs; every test calls that before touching the activity.
     */
    private MoreFrameActivity store;

    /**
     * Polls up to 400 rounds, each advancing the main looper by 100 ms of virtual time and
     * sleeping 25 ms of real time so background threads can finish; the worst case is about 10 s
     * of real time, after which the final assert fails the test.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 400 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        assertTrue(done.call());
    }

    /** Marks packs installed, as earlier installs leave them: their folders and version records. */
    private static void installed(int version, String... titles) {
        StringBuilder records = new StringBuilder();
        for (String title : titles) {
            new File(RuntimeEnvironment.getApplication().getFilesDir(), "Frames/" + title).mkdirs();
            // Builds a JSON array one record at a time, opening with "[" for the first title and
            // "," after it, e.g. installed(7, "Bright", "Classic") stores
            // [{"FileName":"Bright","Version":7},{"FileName":"Classic","Version":7}].
            records.append(records.length() == 0 ? "[" : ",").append("{\"FileName\":\"").append(title).append("\",\"Version\":").append(version).append("}");
        }
        // commit() writes synchronously, so the record is stored before the activity that reads it
        // is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("moreframe", records.append("]").toString()).commit();
    }

    /**
     * Waits until position 1 is bound, meaning both server packs are listed, before returning the
     * requested row; this assumes the server serves at least two packs.
     */
    private RecyclerView.ViewHolder openStoreRow(int position) throws Exception {
        store = Robolectric.buildActivity(MoreFrameActivity.class).setup().get();
        final RecyclerView list = store.findViewById(R.id.storeRecyclerview);
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static boolean shown(RecyclerView.ViewHolder row, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
        return row.itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsPacksAsInstallOrUse_andUseOpensThePack() throws Exception {
        // Classic is recorded at version 1, the server's version, so its row offers Use; Bright
        // has no record or folder, so its row offers Install.
        installed(1, "Classic");
        RecyclerView.ViewHolder bright = openStoreRow(0);
        RecyclerView.ViewHolder classic = ((RecyclerView) store.findViewById(R.id.storeRecyclerview)).findViewHolderForAdapterPosition(1);
        assertEquals("Bright", ((TextView) bright.itemView.findViewById(R.id.txt_stickerstatus)).getText().toString());
        assertTrue(shown(bright, R.id.btn_install));
        assertFalse(shown(bright, R.id.btn_Use));
        assertTrue(shown(classic, R.id.btn_Use));
        assertFalse(shown(classic, R.id.btn_install));

        classic.itemView.findViewById(R.id.btn_Use).performClick();
        // getNextStartedActivity() consumes the intent, so it is the one that the Use click
        // started.
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Classic", next.getStringExtra("result"));
    }

    @Test
    public void installGoesThroughThePremiumDialog_unzipsRecordsTheVersionAndOpensThePack() throws Exception {
        RecyclerView.ViewHolder bright = openStoreRow(0);
        // The adapter is read so the test can reach its theme and downloadDialog fields.
        MoreFrameActivity.FrameStoreAdapter adapter = (MoreFrameActivity.FrameStoreAdapter) ((RecyclerView) store.findViewById(R.id.storeRecyclerview)).getAdapter();
        // A download that fails before its file exists closes its dialog, and the next one runs.
        bright.itemView.findViewById(R.id.btn_install).performClick();
        // theme holds the pack whose button was last clicked; its zip name is swapped for one the
        // server lacks to force a failed download, and restored before the real install.
        String zip = adapter.theme.getZip();
        adapter.theme.setZip("missing.zip");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        // Passes once a download dialog was created and has closed again.
        waitFor(() -> adapter.downloadDialog != null && !adapter.downloadDialog.isShowing());
        adapter.theme.setZip(zip);

        bright.itemView.findViewById(R.id.btn_install).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        assertEquals("Please Watch Full Video Ad to Use This Frame", ((TextView) premium.findViewById(R.id.txt_message)).getText().toString());
        // The ad service has no ad: the failed load lets the download go ahead.
        premium.findViewById(R.id.btn_watch).performClick();
        // The pack screen starts only after the download and unzip, so its intent marks the end of
        // the install.
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);

        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(FrameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bright", next.getStringExtra("result"));
        // The unzipped files land under Frames/<pack name> in the app's files directory.
        File pack = new File(store.getFilesDir(), "Frames/Bright");
        assertTrue(new File(pack, "frame1.png").isFile());
        assertTrue(new File(pack, "thumb.png").isFile());
        ArrayList<FrameUpdateModule> records = Preference.getFrameUpdateList(store);
        assertEquals("Bright", records.get(0).getFileName());
        // The recorded version is the server's, 1, which is what makes the row show Use
        // afterwards.
        assertEquals(1, (int) records.get(0).getVersion());
        assertFalse(premium.isShowing());
        // Idling lets the list rebind row 0 with its new state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shown(((RecyclerView) store.findViewById(R.id.storeRecyclerview)).findViewHolderForAdapterPosition(0), R.id.btn_Use));
    }

    @Test
    public void updateShowsWhenTheServerVersionDiffers_andReplacesOnlyThatPackOnceItIsDownloaded() throws Exception {
        // Version 7 differs from the server's version 1, so both rows offer Update rather than
        // Use.
        installed(7, "Bright", "Classic");
        RecyclerView.ViewHolder bright = openStoreRow(0);
        assertTrue(shown(bright, R.id.btn_update));
        assertFalse(shown(bright, R.id.btn_Use));

        bright.itemView.findViewById(R.id.btn_update).performClick();
        // Cancelling the dialog leaves the old folder and both records untouched.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(new File(store.getFilesDir(), "Frames/Bright").isDirectory());
        assertEquals(2, Preference.getFrameUpdateList(store).size());

        bright.itemView.findViewById(R.id.btn_update).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch).performClick();
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        // After the update the Bright record is removed and appended again with the server
        // version, so Classic moves to index 0 keeping its version 7 while Bright sits at index 1
        // with version 1.
        ArrayList<FrameUpdateModule> records = Preference.getFrameUpdateList(store);
        assertEquals(2, records.size());
        assertEquals("Classic", records.get(0).getFileName());
        assertEquals(7, (int) records.get(0).getVersion());
        assertEquals("Bright", records.get(1).getFileName());
        assertEquals(1, (int) records.get(1).getVersion());
        assertTrue(new File(store.getFilesDir(), "Frames/Bright/frame1.png").isFile());
    }
}
