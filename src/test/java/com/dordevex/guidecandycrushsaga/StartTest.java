/*
 * Runs the splash screen and checks its handoff to home. It measures elapsed time and reads the
 * static ad flags the splash leaves on ScrollingActivity. It expects a wait of at least 1.5 s,
 * then home started and the splash finishing.
 */
package com.dordevex.guidecandycrushsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashHandsOnTheFlagsAndOpensHome() throws Exception {
        long start = System.currentTimeMillis();
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Right after setup nothing has started yet, because the handoff to home is delayed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Both AdMob flags are 1, so the interstitial is set and loaded twice.
        assertEquals(2, Ads.calls("InterstitialAd", "loadAd"));

        Intent next = null;
        // Polls at most 50 times with 100 ms real sleeps, about 5 s, so the delay passes in real
        // time.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The start time is taken before setup, so this bound covers both the splash's creation
        // and its delay.
        assertTrue(System.currentTimeMillis() - start >= 1500);
        assertEquals(ScrollingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // All seven flags are 1: the AdMob interstitial block clears the StartApp one.
        assertEquals(1, ScrollingActivity.getStartApp());
        assertEquals(1, ScrollingActivity.getStartApp_Ban());
        assertEquals(0, ScrollingActivity.getStartApp_inter());
        assertEquals(1, ScrollingActivity.getAdmob_Ban());
        assertEquals(1, ScrollingActivity.getAdmob_Inter());
    }
}
