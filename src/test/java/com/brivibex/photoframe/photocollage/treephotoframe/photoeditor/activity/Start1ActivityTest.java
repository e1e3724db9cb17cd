/*
 * Checks that the first screen's start button opens the home screen when no ad is loaded, leaving
 * Utills.intentclass null, and that the app list built from the "moreapp" preference opens an
 * app's link with ACTION_VIEW.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.R;
import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.Utills;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Start1ActivityTest {

    @Test
    public void startOpensHomeWhenNoAdIsLoadedAndAnAppOpensItsLink() {
        // Seeds a single app record before the activity is built, so the list has exactly one row;
        // commit() stores it synchronously.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("moreapp", "[{\"appname\":\"One\",\"logo\":\"\",\"applink\":\"https://example.com/one\",\"description\":\"\"}]")
                .commit();
        Start1Activity start = Robolectric.buildActivity(Start1Activity.class).setup().get();
        // Running posted work lays out the list so its first child exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        start.findViewById(R.id.txt_start).performClick();
        assertEquals(Start2Activity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        // The start path taken here leaves this static field null.
        assertNull(Utills.intentclass);

        RecyclerView apps = start.findViewById(R.id.DataBind);
        // Clicking the row, not a child view, starts the link intent.
        apps.getChildAt(0).performClick();
        Intent link = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/one", link.getDataString());
    }
}
