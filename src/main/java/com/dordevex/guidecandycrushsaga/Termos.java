package com.dordevex.guidecandycrushsaga;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class Termos extends AppCompatActivity {
    /**
     * Kept as a field, unlike the local WebView in Maknyus4, and assigned once in onCreate.
     */
    private WebView mwebView;
    /**
     * Made in onPageStarted and dismissed in onPageFinished and onDestroy. It stays null until a
     * page starts.
     */
    ProgressDialog prDialog;

    private AdView adView;

    private StartAppAd startAppAd = new StartAppAd(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares Maknyus4's layout, so the adView, frame_startapp and webView ids come from that
        // same layout.
        setContentView(R.layout.activity_mak);

        adView = (AdView)findViewById(R.id.adView);
        // Stays GONE until onAdLoaded, so a banner that is off or fails leaves no empty space.
        adView.setVisibility(View.GONE);

        Log.d("Admob BANNER", "Status: "+ ScrollingActivity.getAdmob_Ban());

        // Only an exact 1 sets up the listener and sends the request. The default 0 skips both.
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

        // Depends only on startApp_ban, separate from the AdMob flag and the master StartApp flag.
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

        mwebView = (WebView) findViewById(R.id.webView);
        // The client is attached before any page loads, so every load goes through the host check
        // and the progress dialog.
        mwebView.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings = mwebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // A cached copy is used even if it has expired, and the network is used only when nothing
        // is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    protected void onPause() {
        // The same flag that allowed the banner to load decides whether it is paused. The null
        // check covers an activity whose onCreate did not finish.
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

        super.onResume();

        if(ScrollingActivity.getStartApp() == 1)
        {
            startAppAd.onResume();
        }

        // The banner resumes last, the reverse of the order in onPause.
        if (adView != null && ScrollingActivity.getAdmob_Ban() == 1) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null && ScrollingActivity.getAdmob_Ban() == 1) {
            adView.destroy();
        }
        // Closes any dialog still open from an unfinished load before destruction.
        if(prDialog!=null) prDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items here.
        return true;
    }

    @Override
    public void onBackPressed() {
        //Opens the interstitial when back button is pressed
        if(ScrollingActivity.getStartApp() == 1)
        {
            // The interstitial is requested first, then super.onBackPressed() finishes the screen.
            startAppAd.showAd();
        }
        super.onBackPressed();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The host must match exactly. Other Google subdomains, or a URL with no host (null),
            // go to an external app.
            if ("www.google.com".equals(Uri.parse(url).getHost())) {
                // Google pages are loaded inside this WebView
                return false;
            }
            // Any other link is handed to an external app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog per page start; an earlier one that is still open is dismissed first.
            if(prDialog!=null) prDialog.dismiss();
            // The activity is the dialog's context, because the WebViewClient is not a Context.
            prDialog = new ProgressDialog(Termos.this);
            prDialog.setMessage("Please wait ...");
            prDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Null check covers a finish callback with no dialog made.
            if(prDialog!=null) prDialog.dismiss();
        }
    }
}
