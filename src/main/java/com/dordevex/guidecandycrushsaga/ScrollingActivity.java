/*
 * The main menu screen. It also holds the app's ad settings as static int flags that every other
 * screen reads through the getters here. Each flag is 0 until its setter stores a value, and only
 * 1 turns a feature on. onCreate starts the StartApp SDK and an optional splash before setting the
 * content view. It then wires four guide buttons and sets up the AdMob and StartApp banners, as
 * the other screens do. Each button opens its screen and then requests interstitials. The menu
 * opens Termos, and the back key asks before ending the process.
 */
package com.dordevex.guidecandycrushsaga;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;

public class ScrollingActivity extends AppCompatActivity implements View.OnClickListener  {

    /**
     * The flags are static, so one value is shared by every activity in the process. It lasts
     * until the process ends, and a new process starts from 0 again. startAppAdOn is the master
     * StartApp switch: it gates SDK setup, StartApp interstitials and startAppAd pause/resume on
     * every screen.
     */
    private static int startAppAdOn = 0;
    private static int startApp_ban = 0;
    private static int startApp_inter = 0;
    /**
     * Read only in onCreate, and only when the master StartApp flag is 1, to decide on the splash.
     */
    private static int startApp_in = 0;
    private static int startApp_out = 0;
    private static int admob_inter = 0;
    private static int admob_ban = 0;

    /**
     * Each instance of this screen has its own StartAppAd, used by showInter, onKeyDown and the
     * lifecycle methods.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // SDK setup and the splash happen before setContentView. When the master flag is not 1,
        // neither runs and startApp_in is ignored.
        if (getStartApp() == 1){
            StartAppSDK.init(this, getResources().getString(R.string.startapp_id), true);
            if (startApp_in == 1){
                StartAppAd.showSplash(this, savedInstanceState);
            }
        }

        setContentView(R.layout.activity_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        View btGoMore1 = findViewById(R.id.button1);
        // All four buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        btGoMore1.setOnClickListener(this);
        View btGoMore2 = findViewById(R.id.button2);
        btGoMore2.setOnClickListener(this);
        View btGoMore3 = findViewById(R.id.button3);
        btGoMore3.setOnClickListener(this);
        View btGoMore4 = findViewById(R.id.button4);
        btGoMore4.setOnClickListener(this);


        adView = (AdView)findViewById(R.id.adView);
        // The banner starts hidden and only onAdLoaded shows it, so a banner that is off or failed
        // leaves no gap.
        adView.setVisibility(View.GONE);

        Log.d("Admob BANNER", "Status: "+ ScrollingActivity.getAdmob_Ban());

        // The listener is set and the request is sent only when admob_ban is exactly 1. With the
        // default 0, nothing happens.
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

        // The StartApp banner checks only startApp_ban, not the master StartApp flag.
        if (getStartApp_Ban() == 1){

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



    }

    /**
     * The two networks are checked separately. With both flags at 1, the AdMob call runs first and
     * then startAppAd.showAd(). With neither, only the log line runs.
     */
    private void showInter(){
        Log.d("INTERS", "VOID SHOW");
        if (getAdmob_Inter() == 1)
        {
            AdmInters.show();
        }
        if (getStartApp_inter() == 1)
        {
            startAppAd.showAd();
        }
      }

    /**
     * Assigned in onCreate. The lifecycle methods check it for null as well as checking the banner
     * flag.
     */
    private AdView adView;

    protected void onPause() {
        // The banner is paused before super.onPause(), and StartApp is told afterward.
        if (adView != null && getAdmob_Ban() == 1) {
            adView.pause();
        }
        super.onPause();

        if(getStartApp() == 1)
        {
            startAppAd.onPause();
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if(getStartApp() == 1)
        {
            startAppAd.onResume();
        }
        // The order is the reverse of onPause: the framework, then StartApp, then the banner.
        if (adView != null && getAdmob_Ban() == 1) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null && getAdmob_Ban() == 1) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * The setters store any int without checks. A value of 2 or -1 acts as off, because every
     * reader compares with 1.
     */
    public static void setStartApp(int stat)
    {
        startAppAdOn = stat;
    }

    public static int getStartApp()
    {
        return startAppAdOn;
    }

    public static void setStartApp_Ban(int stat)
    {
        startApp_ban = stat;
    }

    public static int getStartApp_Ban()
    {
        return startApp_ban;
    }

    public static void setStartApp_Inter(int stat)
    {
        startApp_inter = stat;
    }

    public static int getStartApp_inter()
    {
        return startApp_inter;
    }

    public static void setStartApp_In(int stat)
    {
        startApp_in = stat;
    }

    public static void setStartApp_Out(int stat)
    {
        startApp_out = stat;
    }

    public static void setadmob_ban(int stat)
    {
        admob_ban = stat;
    }

    public static int getAdmob_Ban()
    {
        return admob_ban;
    }

    public static void setadmob_inter(int stat)
    {
        admob_inter = stat;
    }

    public static int getAdmob_Inter()
    {
        return admob_inter;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // In each case the target screen starts first and then showInter requests interstitials,
        // so the ad is requested after the new screen has launched.
        switch (v.getId()) {
            case R.id.button1:
                i.setClass(this,MakActivity1.class);
                startActivity(i);
                showInter();
                break;

            case R.id.button2:
                i.setClass(this,MakNew2.class);
                startActivity(i);
                showInter();
                break;

            case R.id.button3:
                i.setClass(this, Makmak3.class);
                startActivity(i);
                showInter();
                break;

            case R.id.button4:
                i.setClass(this, Maknyus4.class);
                startActivity(i);
                showInter();
                break;


            // Views other than the four buttons are ignored.
            default:
                break;
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_scrolling, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent i = new Intent();
        switch (item.getItemId()) {
            // The terms item opens Termos. Every other item goes to the default handling.
            case R.id.action_terms:
                i.setClass(this, Termos.class);
                startActivity(i);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The back key shows the StartApp ad (when StartApp is on) and the exit dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Other keys keep their default handling
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // A StartApp ad is requested on each back press before the dialog appears, even if the
        // user then picks "No".
        if (getStartApp() == 1) {
            startAppAd.showAd();
        }

        new AlertDialog.Builder(this)
                .setTitle("Exit!")
                .setMessage("Are you sure you want to exit?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        //Stop the activity
                        ScrollingActivity.this.finish();
                        // Finishing and then calling System.exit(0) ends the whole process. The
                        // next launch starts with all static flags at 0 until they are set again.
                        System.exit(0);
                    }

                })
                .setNegativeButton("No", null)
                .show();


        // The back press is consumed, so this screen stays open behind the dialog.
        return true;
    }

}
