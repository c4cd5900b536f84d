/*
 * Drives the interstitial wrapper against the stub InterstitialAd and counts SDK calls from the
 * log. It checks three things: show before any load does nothing, a second load while an ad is
 * ready is skipped, and closing a shown ad starts another load.
 */
package com.dordevex.guidecandycrushsaga;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdmIntersTest {

    @Test
    public void loadsOnlyWhenNoneIsLoadedShowsOnlyWhenLoadedAndReloadsAfterClose() {
        AdmInters.setInters(RuntimeEnvironment.getApplication(), "unit");
        AdmInters.show();
        assertEquals(0, Ads.calls("InterstitialAd", "show"));

        AdmInters.load();
        // The stub marks the ad loaded only in a posted runnable, so the looper must run before
        // the second load.
        ShadowLooper.idleMainLooper();
        AdmInters.load();
        assertEquals(1, Ads.calls("InterstitialAd", "loadAd"));

        AdmInters.show();
        assertEquals(1, Ads.calls("InterstitialAd", "show"));
        assertEquals(2, Ads.calls("InterstitialAd", "loadAd"));
        // Runs the reload that the close started, so the next show finds an ad ready.
        ShadowLooper.idleMainLooper();
        AdmInters.show();
        assertEquals(2, Ads.calls("InterstitialAd", "show"));
    }
}
