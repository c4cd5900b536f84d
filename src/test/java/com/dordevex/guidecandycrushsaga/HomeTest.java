/*
 * Tests the home screen under Robolectric. It reads ad behaviour from the stub SDKs' logged calls
 * and from the static flags that Ads.flags sets. Banners are checked across the activity lifecycle
 * and the guide buttons against the interstitials each flag allows. Back is checked against the
 * exit dialog, and the menu against the terms screen's WebView settings. The log and the static
 * flags carry state from step to step within a test, so later counts include earlier calls.
 */
package com.dordevex.guidecandycrushsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void bannersShowOnlyWhenFlaggedAndLoadedAndFollowTheScreen() {
        Ads.flags(1, 1, 0, 1, 0);
        ScrollingActivity.setStartApp_In(1);
        // Only create runs at first, so the banner can be checked before the activity is started
        // and shown.
        ActivityController<ScrollingActivity> controller =
                Robolectric.buildActivity(ScrollingActivity.class).create();
        ScrollingActivity home = controller.get();
        assertEquals("Guide Candy Crush Saga",
                ((Toolbar) home.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(1, Ads.calls("StartAppSDK", "init"));
        assertEquals(1, Ads.calls("StartAppAd", "showSplash"));
        View adView = home.findViewById(R.id.adView);
        // The stub AdView fills itself through View.post, which waits until the view is attached
        // to a window, so the banner can only turn visible after visible().
        assertEquals(View.GONE, adView.getVisibility());
        controller.start().postCreate(null).resume().visible();
        assertEquals(View.VISIBLE, adView.getVisibility());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.frame_startapp)).getChildCount());
        // AdView resume is counted twice because the resume in the earlier lifecycle chain already
        // logged one.
        controller.pause().resume().destroy();
        assertEquals(1, Ads.calls("AdView", "pause"));
        assertEquals(2, Ads.calls("AdView", "resume"));
        assertEquals(1, Ads.calls("AdView", "destroy"));
        assertEquals(1, Ads.calls("StartAppAd", "onPause"));

        // A second activity with every flag off; each later count equals the first run's total, so
        // no SDK init, banner pause or StartApp onPause is expected this time.
        Ads.flags(0, 0, 0, 0, 0);
        controller = Robolectric.buildActivity(ScrollingActivity.class).setup();
        home = controller.get();
        // Runs any posted load callbacks, so a gone banner means none was requested, not one still
        // pending.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, home.findViewById(R.id.adView).getVisibility());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.frame_startapp)).getChildCount());
        controller.pause().resume().destroy();
        assertEquals(1, Ads.calls("StartAppSDK", "init"));
        assertEquals(1, Ads.calls("AdView", "pause"));
        assertEquals(1, Ads.calls("StartAppAd", "onPause"));
    }

    @Test
    public void eachButtonOpensItsGuideThenTheFlaggedInterstitials() {
        // Both interstitials are on and both banners off.
        Ads.flags(1, 0, 1, 0, 1);
        AdmInters.setInters(RuntimeEnvironment.getApplication(), "unit");
        // Loaded ahead and the looper run, so the stub's ad is ready before the first click.
        AdmInters.load();
        ShadowLooper.idleMainLooper();
        ScrollingActivity home = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        Class<?>[] pages = {MakActivity1.class, MakNew2.class, Makmak3.class, Maknyus4.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(pages[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // Each click is expected to show one AdMob and one StartApp interstitial on top of
            // opening its page.
            assertEquals(i + 1, Ads.calls("InterstitialAd", "show"));
            assertEquals(i + 1, Ads.calls("StartAppAd", "showAd"));
            // Completes the reload that the previous show's close started; without it the next
            // click would find no AdMob ad ready.
            ShadowLooper.idleMainLooper();
        }

        // Only the StartApp master flag stays on, so the click still opens its page but neither
        // interstitial count may rise.
        Ads.flags(1, 0, 0, 0, 0);
        home.findViewById(R.id.button1).performClick();
        assertEquals(MakActivity1.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, Ads.calls("InterstitialAd", "show"));
        assertEquals(4, Ads.calls("StartAppAd", "showAd"));
    }

    @Test
    public void backShowsTheAdAndTheExitDialogAndNoKeepsTheApp() {
        // The StartApp interstitial flag is off, yet back is expected to show a StartApp ad.
        Ads.flags(1, 0, 0, 0, 0);
        ScrollingActivity home = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        // A key other than back must bring up neither a dialog nor an ad.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(0, Ads.calls("StartAppAd", "showAd"));

        // The down event must be consumed; the ad and dialog are checked only after the matching
        // up event.
        assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, Ads.calls("StartAppAd", "showAd"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Exit!", ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dialog's button dismisses it through a posted message, so the looper must run before
        // isShowing turns false.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void theMenuOpensTheTermsScreen() {
        Ads.flags(1, 1, 0, 1, 0);
        ScrollingActivity home = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        // The title is read from the toolbar's own menu, so the options menu is expected to be
        // inflated into the toolbar.
        assertEquals("Terms", toolbar.getMenu().findItem(R.id.action_terms).getTitle().toString());

        // Goes through the activity's item handling, and the result is true only if the terms item
        // was handled.
        assertTrue(shadowOf(home).clickMenuItem(R.id.action_terms));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Termos.class.getName(), next.getComponent().getClassName());

        // Built from the captured intent, as the system would start it.
        Termos terms = Robolectric.buildActivity(Termos.class, next).setup().get();
        WebSettings settings = ((WebView) terms.findViewById(R.id.webView)).getSettings();
        assertTrue(settings.getBuiltInZoomControls());
        // Pinch zoom is expected without on-screen zoom buttons, with JavaScript on and cached
        // content preferred over the network.
        assertFalse(settings.getDisplayZoomControls());
        assertTrue(settings.getJavaScriptEnabled());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
        // Runs the banners' posted load callbacks before their visibility is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, terms.findViewById(R.id.adView).getVisibility());
        assertEquals(1, ((ViewGroup) terms.findViewById(R.id.frame_startapp)).getChildCount());
        RoboMenu menu = new RoboMenu();
        // The terms screen keeps an options menu but adds no items to it.
        assertTrue(terms.onCreateOptionsMenu(menu));
        assertEquals(0, menu.size());
        terms.onBackPressed();
        assertEquals(1, Ads.calls("StartAppAd", "showAd"));
        assertTrue(terms.isFinishing());
    }
}
