/*
 * Before each test, saves a two-app list as JSON under the moreapp preference, which Exit_activity
 * reads. The first test expects back to be ignored and the no button to finish the activity; on a
 * fresh activity, the yes button finishes it too. The second test sets is_gift and expects, after
 * the looper idles, the top panel hidden and the flag cleared. It then taps the second app and
 * expects a view intent for that app's link.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Before
    public void saveAppList() {
        // commit writes synchronously, so the list is in place before any activity is set up.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("moreapp", "[{\"appname\":\"One\",\"logo\":\"\",\"applink\":\"https://example.com/one\",\"description\":\"\"},"
                        + "{\"appname\":\"Two\",\"logo\":\"\",\"applink\":\"https://example.com/two\",\"description\":\"\"}]")
                .commit();
    }

    @Test
    public void backIsIgnoredUntilNoReturnsAndYesEndsTheTask() {
        // is_gift is static and the other test sets it, so it is reset here whatever order the
        // tests run in.
        Exit_activity.is_gift = false;
        Exit_activity exit = Robolectric.buildActivity(Exit_activity.class).setup().get();
        assertEquals(View.VISIBLE, exit.findViewById(R.id.iv_top).getVisibility());
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        exit.findViewById(R.id.btn_no).performClick();
        assertTrue(exit.isFinishing());

        Exit_activity again = Robolectric.buildActivity(Exit_activity.class).setup().get();
        again.findViewById(R.id.btn_yes).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void moreAppsHidesTheExitPanelOnceAndAnAppOpensItsLink() {
        Exit_activity.is_gift = true;
        Exit_activity exit = Robolectric.buildActivity(Exit_activity.class).setup().get();
        // Hiding the panel and clearing the flag are expected only after posted main-looper work
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, exit.findViewById(R.id.iv_top).getVisibility());
        assertFalse(Exit_activity.is_gift);

        RecyclerView grid = exit.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lnr_main).performClick();
        Intent link = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/two", link.getDataString());
    }
}
