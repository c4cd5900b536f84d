/*
 * Opens each guide page and the terms screen under Robolectric and checks them through shadows and
 * the stub SDKs' logged calls. Each page is expected to load its own bundled image with zoom and
 * show both banners when flagged. It should also show a StartApp ad and finish on back. Some
 * Google search URLs stay in the WebView while other links go to outside apps.
 */
package com.dordevex.guidecandycrushsaga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GuidePageTest {

    /**
     * Index i pairs each page with blog(i+1).jpg and with the i-th blog string in the first test.
     */
    private static final Class<?>[] PAGES = {MakActivity1.class, MakNew2.class, Makmak3.class, Maknyus4.class};

    private static Activity open(Class<?> page) {
        return Robolectric.buildActivity(page.asSubclass(Activity.class)).setup().get();
    }

    @Test
    public void eachPageShowsItsBundledImageWithZoomAndBannersAndBackReturns() {
        // StartApp and both banners are on and both interstitials off, so the only ad shown is the
        // StartApp one expected on back.
        Ads.flags(1, 1, 0, 1, 0);
        int[] names = {R.string.blog1, R.string.blog2, R.string.blog3, R.string.blog4};
        for (int i = 0; i < PAGES.length; i++) {
            Activity page = open(PAGES[i]);
            Resources res = page.getResources();
            WebView image = (WebView) page.findViewById(R.id.webView);
            assertEquals("file:///android_res/drawable/blog" + (i + 1) + ".jpg",
                    shadowOf(image).getLastLoadedUrl());
            // The blog string holds the drawable's name; resolving and decoding it proves the
            // image is really bundled and readable.
            int drawable = res.getIdentifier(res.getString(names[i]), "drawable", page.getPackageName());
            assertNotNull(BitmapFactory.decodeStream(res.openRawResource(drawable)));
            assertTrue(image.getSettings().getBuiltInZoomControls());
            assertTrue(image.getSettings().supportZoom());
            assertEquals(View.VISIBLE, page.findViewById(R.id.adView).getVisibility());
            // The StartApp banner is expected as the only child placed in this frame.
            assertEquals(1, ((ViewGroup) page.findViewById(R.id.frame_startapp)).getChildCount());

            page.onBackPressed();
            // ShadowLog keeps entries for the whole test, so the showAd count rises by one per
            // page.
            assertEquals(i + 1, Ads.calls("StartAppAd", "showAd"));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void googleLinksStayInsideOthersOpenOutsideWithADialogWhileLoading() {
        // With every flag off, no banner is wanted, so the AdMob view is expected gone and no ad
        // calls mix with the link checks.
        Ads.flags(0, 0, 0, 0, 0);
        for (Class<?> screen : new Class<?>[] {MakActivity1.class, MakNew2.class, Makmak3.class,
                Maknyus4.class, Termos.class}) {
            Activity page = open(screen);
            assertEquals(View.GONE, page.findViewById(R.id.adView).getVisibility());
            WebView web = (WebView) page.findViewById(R.id.webView);
            WebViewClient client = shadowOf(web).getWebViewClient();

            // False means the WebView loads the URL itself, so no activity may be started.
            assertFalse(client.shouldOverrideUrlLoading(web, "https://www.google.com/search?q=candy"));
            assertNull(shadowOf(page).getNextStartedActivity());
            // A bare google.com address and a mailto link are both expected to leave the app as
            // ACTION_VIEW intents carrying the same URL.
            for (String url : new String[] {"https://google.com/", "mailto:guide@example.com"}) {
                assertTrue(client.shouldOverrideUrlLoading(web, url));
                Intent out = shadowOf(page).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, out.getAction());
                assertEquals(url, out.getDataString());
            }

            // The shadow WebView fetches nothing, so the page callbacks are called by hand to
            // drive the progress dialog.
            client.onPageStarted(web, "https://www.google.com/", null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
            client.onPageFinished(web, "https://www.google.com/");
            assertFalse(dialog.isShowing());
        }
    }
}
