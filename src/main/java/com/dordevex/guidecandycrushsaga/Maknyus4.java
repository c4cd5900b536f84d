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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class Maknyus4 extends AppCompatActivity {
    private AdView adView;
    /**
     * Dialog for the page load in progress. It stays null until the first onPageStarted, is
     * replaced on each page start, and is dismissed in onPageFinished and onDestroy.
     */
    ProgressDialog prDialog;

    /**
     * Built when the activity is created, but used for interstitials and lifecycle calls only
     * while ScrollingActivity.getStartApp() returns 1.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mak);

        adView = (AdView)findViewById(R.id.adView);
        // The banner takes no space until onAdLoaded makes it visible. It stays hidden when the
        // flag is off or every load fails.
        adView.setVisibility(View.GONE);

        Log.d("Admob BANNER", "Status: "+ ScrollingActivity.getAdmob_Ban());

        // The flag defaults to 0 in ScrollingActivity, so no listener is set and no request is
        // made unless a setter has stored exactly 1.
        if(ScrollingActivity.getAdmob_Ban() == 1) {
            Log.d("Admob BANNER", "Status: "+ "Setup Listener");
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d("Admob BANNER", "Status: "+ "Banner onAdClosed");
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d("Admob BANNER", "Status: "+ "Banner onAdFailedToLoad " + errorCode);
                    super.onAdFailedToLoad(errorCode);
                }

                @Override
                public void onAdLoaded() {
                    // This is the only place the banner becomes visible. A failed load leaves it
                    // GONE.
                    adView.setVisibility(View.VISIBLE);
                    Log.d("Admob BANNER", "Status: "+ "Banner onAdLoaded");
                    super.onAdLoaded();
                }

                @Override
                public void onAdOpened() {
                    Log.d("Admob BANNER", "Status: "+ "Banner onAdOpened");
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d("Admob BANNER", "Status: "+ "Banner onAdLeftApplication");
                    super.onAdLeftApplication();
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            Log.d("Admob BANNER", "Status: "+ "Load Ads Request");
        }

        // The StartApp banner has its own flag, separate from AdMob, so both banners, one, or
        // neither may appear.
        if (ScrollingActivity.getStartApp_Ban() == 1){

            FrameLayout stapLayout = (FrameLayout) findViewById(R.id.frame_startapp);

            // Create a new Banner instance
            Banner startAppBanner = new Banner(this);

            // Create the layout params for the Banner
            RelativeLayout.LayoutParams bannerParameters =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);

            // Center - Banner b unten einreihen
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            // Add the Banner object and layout params to your screen
            stapLayout.addView(startAppBanner, bannerParameters);


        }

        String url = "file:///android_res/drawable/" + getResources().getString(R.string.blog4)+".jpg";
        final WebView img_webView = (WebView) findViewById(R.id.webView);
        // Drops any earlier rendering and the WebView cache, including disk files (true), before
        // the image loads.
        img_webView.clearView();
        img_webView.clearCache(true);
        // The client is set before loadUrl, so the first load already triggers the progress
        // dialog.
        img_webView.setWebViewClient(new MyWebViewClient());
        img_webView.getSettings().setBuiltInZoomControls(true);
        img_webView.getSettings().setSupportZoom(true);
        // Overview mode with a wide viewport zooms out to fit the image's width, and the two zoom
        // settings allow pinch-zoom from there.
        img_webView.getSettings().setLoadWithOverviewMode(true);
        img_webView.getSettings().setUseWideViewPort(true);
        img_webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        //Opens the interstitial when back button is pressed

        if(ScrollingActivity.getStartApp() == 1)
        {
            startAppAd.showAd();
        }
        // The StartApp interstitial is requested before the activity finishes, on every back
        // press while the StartApp flag is on.
        super.onBackPressed();
    }

    protected void onPause() {
        // The same flag that allowed the load in onCreate decides whether the banner is paused.
        // With the flag off, the banner was never loaded.
        if (adView != null && ScrollingActivity.getAdmob_Ban() == 1) {
            adView.pause();
        }
        super.onPause();


        if(ScrollingActivity.getStartApp() == 1)
        {
            startAppAd.onPause();
        }
    }


    @Override
    public void onResume() {

        // Resume runs in the reverse order of onPause: the framework first, then StartApp, then
        // the banner.
        super.onResume();

        if(ScrollingActivity.getStartApp() == 1)
        {
            startAppAd.onResume();
        }

        if (adView != null && ScrollingActivity.getAdmob_Ban() == 1) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null && ScrollingActivity.getAdmob_Ban() == 1) {
            adView.destroy();
        }
        // Closes a dialog left open by an unfinished load before the activity goes away.
        if(prDialog!=null) prDialog.dismiss();
        super.onDestroy();
    }


    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The host must match exactly. For example, "google.com" or "m.google.com" goes to
            // another app, and so does a URL with no host, because getHost() returns null and
            // equals gives false.
            if ("www.google.com".equals(Uri.parse(url).getHost())) {
                // Google pages are loaded inside this WebView
                return false;
            }
            // Any other link is handed to an external app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            // Returning true tells the WebView not to load the URL itself.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog is made for each page start; one still showing is dismissed first.
            if(prDialog!=null) prDialog.dismiss();
            // Maknyus4.this is the context because the dialog needs the activity, and the
            // WebViewClient is not a Context.
            prDialog = new ProgressDialog(Maknyus4.this);
            prDialog.setMessage("Please wait ...");
            prDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Null check covers a finish callback that arrives with no dialog ever made.
            if(prDialog!=null) prDialog.dismiss();
        }
    }
}
