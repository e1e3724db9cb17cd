/*
 * With no active network, SplashActivity is expected to start Start1Activity and finish during its
 * first setup, with no wait. By then it must also have created both preloaded interstitials in
 * Utills.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.activity.Start1Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void offlineItPrimesTheAdsAndHandsOnAtOnce() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the connectivity shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity takes the intent started during setup; a start that came later
        // would leave it null and fail here.
        assertEquals(Start1Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(Utills.interstitial_pre1);
        assertNotNull(Utills.interstitial_pre2);
    }
}
