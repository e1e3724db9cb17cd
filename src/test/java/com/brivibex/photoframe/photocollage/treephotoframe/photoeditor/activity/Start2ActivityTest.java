/*
 * Exercises the home screen: the photo-frame tile, the dropdown menu's share, rate and more-apps
 * entries, the app links in the pager and the grid, and back press. openHome() seeds five app
 * records into the "moreapp" preference before building the activity, so every test starts with
 * the same list. click() pairs each click with a looper idle and returns the intent it started,
 * which lets consecutive clicks in one test get through the click debouncer.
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
import android.view.ViewGroup;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start2ActivityTest {
    private Start2Activity home;

    @Before
    public void openHome() {
        // Records App0 to App4, each with a link ending in its index, so the link a click opens
        // shows which record it came from.
        StringBuilder apps = new StringBuilder("[");
        for (int i = 0; i < 5; i++) {
            apps.append(i == 0 ? "" : ",").append("{\"appname\":\"App").append(i).append("\",\"logo\":\"\",\"applink\":\"https://example.com/")
                    .append(i).append("\",\"description\":\"About app ").append(i).append("\"}");
        }
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("moreapp", apps.append("]").toString()).commit();
        home = Robolectric.buildActivity(Start2Activity.class).setup().get();
        // Running posted work lays out the pager and the grid before the tests look for their
        // children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and returns the screen it started; idles so that the click debouncer lets the next one through. */
    private Intent click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity() consumes the intent, so each call returns only what this click
        // started, or null if nothing started.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The tree-frame and collage tiles are tested with the picker (GalleryActivityTest). */
    @Test
    public void photoFrameTileOpensTheFrameStore() {
        assertEquals(MoreFrameActivity.class.getName(), click(home.findViewById(R.id.lne_photoframe)).getComponent().getClassName());
    }

    @Test
    public void menuSharesRatesAndOpensMoreApps() {
        home.findViewById(R.id.img_menu).performClick();
        // mDropdown is the popup opened by the menu button; its content view holds the menu
        // entries.
        View menu = home.mDropdown.getContentView();
        assertTrue(home.mDropdown.isShowing());

        Intent share = click(menu.findViewById(R.id.txt_share));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Both the share text and the rate URI are built from the package name, so they follow the
        // application id.
        assertEquals("https://play.google.com/store/apps/details?id=" + home.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = click(menu.findViewById(R.id.txt_rate));
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        assertEquals(Exit_activity.class.getName(), click(menu.findViewById(R.id.txt_more)).getComponent().getClassName());
        // Opening more apps from the menu sets the static is_gift flag to true.
        assertTrue(Exit_activity.is_gift);
    }

    @Test
    public void appsOpenTheirLinksAndBackOpensTheExitScreen() {
        ViewGroup pager = home.findViewById(R.id.viewpager);
        // The five records are split one into the pager and four into the grid, so the grid's
        // first child carries record 1.
        assertEquals("https://example.com/0", click(pager.getChildAt(0).findViewById(R.id.lv_root)).getDataString());
        ViewGroup grid = home.findViewById(R.id.gridview);
        assertEquals(4, grid.getChildCount());
        assertEquals("https://example.com/1", click(grid.getChildAt(0)).getDataString());

        // Set true first so the test can see back press clear it; the flag is static and outlives
        // each activity.
        Exit_activity.is_gift = true;
        home.onBackPressed();
        assertEquals(Exit_activity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertFalse(Exit_activity.is_gift);
    }
}
