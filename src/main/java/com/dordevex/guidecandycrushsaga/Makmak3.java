/*
 * Shows the .jpg drawable named by the blog3 string in a zoomable WebView, sharing the
 * activity_mak layout and ad logic with MakActivity1 and MakNew2. Flags the splash screen stores
 * in ScrollingActivity choose whether the AdMob banner is requested and paused, resumed and
 * destroyed, whether a StartApp banner is added, and whether StartApp shows an ad on back and gets
 * lifecycle calls. MyWebViewClient shows a progress dialog while each page loads and sends outside
 * links to other apps.
 */
package com.dordevex.guidecandycrushsaga;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class Makmak3 extends AppCompatActivity {

    private AdView adView;
    /**
     * Constructed with this at field initialisation, before onCreate, whether or not StartApp is
     * switched on.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Tracks the current progress dialog; page start replaces it, page finish and onDestroy
     * dismiss it.
     */
    ProgressDialog prDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mak);

        //init admob instance
        adView = (AdView) findViewById(R.id.adView);
        //hide admob until a banner is loaded
        adView.setVisibility(View.GONE);
        //check if admob enabled
        Log.d("Admob BANNER", "Status: "+ScrollingActivity.getAdmob_Ban());
        // Only a flag of exactly 1 sets the listener and sends a request; otherwise the banner
        // stays GONE.
        if(ScrollingActivity.getAdmob_Ban() == 1){
            Log.d("Admob BANNER", "Status: Setup Listener");
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d("Admob BANNER", "Status: Banner onAdClosed");
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Log.d("Admob BANNER", "Status: Banner onAdFailedToLoad "+i);
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    // The sole path that shows the banner; a failed load only writes its error
                    // code to the log.
                    adView.setVisibility(View.VISIBLE);
                    Log.d("Admob BANNER", "Status: Banner onAdLoaded");
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    Log.d("Admob BANNER", "Status: Banner onAdOpened");
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d("Admob BANNER", "Status: Banner onAdLeftApplication");
                    super.onAdLeftApplication();
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
            Log.d("Admob BANNER", "Status: Load Ads Request");
        }

        // StartApp Banner Setup
        if (ScrollingActivity.getStartApp_Ban() == 1 ){
            //adding layout manually to specific frame layout with below scripts!!
            FrameLayout stapLayout = (FrameLayout) findViewById(R.id.frame_startapp);
            // Adding the Start.IO Banner.. Intialize a banner.
            Banner startAppBanner = new Banner(this);
            // The StartApp banner is created in code, wrap-content sized, and placed in the
            // frame_startapp container.
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            stapLayout.addView(startAppBanner, bannerParameters);
        }

        String url = "file:///android_res/drawable/"+getResources().getString(R.string.blog3)+".jpg";
        //WebView object
        WebView image = (WebView) findViewById(R.id.webView);

        image.clearView();
        image.clearCache(true);
        // Attached before the first loadUrl so that load already shows the progress dialog.
        image.setWebViewClient(new MyWebViewClient());
        image.getSettings().setBuiltInZoomControls(true);
        image.getSettings().setSupportZoom(true);
        image.getSettings().setLoadWithOverviewMode(true);
        // Together with overview mode this fits the image to the screen width at first, and the
        // zoom settings above allow enlarging it.
        image.getSettings().setUseWideViewPort(true);
        image.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The StartApp ad is requested on back only when the StartApp flag is on.
        if(ScrollingActivity.getStartApp() == 1) {
            // Requested before super.onBackPressed finishes the activity.
            startAppAd.showAd(); // show the ad
        }
        super.onBackPressed();
    }

    /**
     * StartApp Code
     * override methods
     */

    @Override
    protected void onPause() {
        // ADMOB implement registered action
        if(adView != null) {
            if(ScrollingActivity.getAdmob_Ban() == 1) {
                adView.pause();
            }
        }
        // AdMob is paused before super.onPause and StartApp after it; onResume reverses the order,
        // super first.
        super.onPause();

        //STARTAPP implement registered action
        if(ScrollingActivity.getStartApp() == 1) {
            startAppAd.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //STATAPP implement registered action
        if(ScrollingActivity.getStartApp() == 1) {
            startAppAd.onResume();
        }

        //ADMOB implement registered action
        if(adView != null) {
            if(ScrollingActivity.getAdmob_Ban() == 1) {
                adView.resume();
            }
        }
    }

    @Override
    public void onDestroy() {
        // ADMOB implement registered action
        if(adView != null) {
            if(ScrollingActivity.getAdmob_Ban() == 1) {
                // Mirrors the flag check in onCreate so only a requested banner is destroyed; the
                // dialog is then dismissed so it does not outlive the activity.
                adView.destroy();
            }
        }
        if (prDialog != null) {
            prDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * WebView Render
     */

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if("www.google.com".equals(Uri.parse(url).getHost()))
                return false;
            else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // A new dialog is made for every page start; one still showing is dismissed first.
            if (prDialog != null) {
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(Makmak3.this);
            prDialog.setMessage("Please wait ...");
            prDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Handles a page finish that comes with no dialog yet created.
            if (prDialog != null) {
                prDialog.dismiss();
            }
        }
    }
}
