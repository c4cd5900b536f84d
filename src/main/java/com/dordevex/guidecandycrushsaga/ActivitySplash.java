package com.dordevex.guidecandycrushsaga;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Reads ad flags from integer resources, hands them to ScrollingActivity's static setters, then
 * opens ScrollingActivity after a delay.
 */
public class ActivitySplash extends Activity {

    private int splashTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Call parent onCreate()
        super.onCreate(savedInstanceState);

        // Set up UI
        setContentView(R.layout.splash_activity);

        //get StartApp status
        int stapp = getResources().getInteger(R.integer.stapp);

        //get Admob status
        int admob_ban = getResources().getInteger(R.integer.admob_ban);
        int admob_inter = getResources().getInteger(R.integer.admob_inter);

        //get status stapp_ban
        int stapp_ban = getResources().getInteger(R.integer.stapp_ban);
        int stapp_inter = getResources().getInteger(R.integer.stapp_inter);

        //set by status StartApp
        ScrollingActivity.setStartApp(stapp);

        //get StartApp transition status
        int stapp_in = getResources().getInteger(R.integer.stapp_in);
        int stapp_out = getResources().getInteger(R.integer.stapp_out);

        //set splash time by transition
        if (stapp_in == 1){
            // A flag value of 1 gives a 1500 ms wait; any other value gives 2500 ms.
            splashTime = 1500;
        } else {
            splashTime = 2500;
        }

        //StartApp  banner and interstitial
        if (stapp_ban == 1 ){
            // When the StartApp banner is on, the AdMob interstitial is forced off and the AdMob
            // banner keeps its resource value.
            ScrollingActivity.setStartApp_Ban(stapp_ban);

            //keep Admob banner status, disable Admob interstitial
            ScrollingActivity.setadmob_ban(admob_ban);
            ScrollingActivity.setadmob_inter(0);

            //and banner with interstitial
            if (stapp_inter ==1){
                ScrollingActivity.setStartApp_Inter(1);
            }
            else {
                ScrollingActivity.setStartApp_Inter(0);
            }
        }

        //StartApp interstitial
        if (stapp_inter ==1 ){
            // This runs after the banner block, so with both StartApp flags on the same values are
            // set twice with no change.
            ScrollingActivity.setStartApp_Inter(stapp_inter);

            //keep Admob banner status, disable Admob interstitial
            ScrollingActivity.setadmob_ban(admob_ban);
            ScrollingActivity.setadmob_inter(0);

            //and banner with interstitial
            if (stapp_ban ==1){
                ScrollingActivity.setStartApp_Ban(1);
            }
            else {
                ScrollingActivity.setStartApp_Ban(0);
            }
        }

        //Admob interstitial only
        if (admob_inter ==1){
            // The AdMob interstitial block runs after the StartApp blocks. It resets the StartApp
            // interstitial to 0, so an AdMob interstitial overrides a StartApp one.
            AdmInters.setInters(this, getResources().getString(R.string.admob_inters));
            AdmInters.load();

            //and banner with interstitial
            if (admob_ban ==1){
                ScrollingActivity.setadmob_ban(1);
            }
            else {
                ScrollingActivity.setadmob_ban(0);
            }

            // The StartApp banner keeps its resource value, but the StartApp interstitial is
            // cleared here.
            ScrollingActivity.setStartApp_Ban(stapp_ban);
            ScrollingActivity.setStartApp_Inter(0);

        }

        //Admob banner and interstitial
        if (admob_ban == 1){
            // If both AdMob flags are 1, setInters and load run a second time here, replacing the
            // instance created above.
            ScrollingActivity.setadmob_ban(1);

            //and banner with interstitial
            if (admob_inter ==1){
                ScrollingActivity.setadmob_inter(1);
                AdmInters.setInters(this, getResources().getString(R.string.admob_inters));
                AdmInters.load();
            }
            else {
                ScrollingActivity.setadmob_inter(0);
            }

            ScrollingActivity.setStartApp_Ban(stapp_ban);
            ScrollingActivity.setStartApp_Inter(0);
        }

        // The transition flags are passed on unchanged, whichever ad branch ran.
        ScrollingActivity.setStartApp_In(stapp_in);
        ScrollingActivity.setStartApp_Out(stapp_out);

        // Create a new Thread
        Thread splashThread = new Thread() {

            // The wait counts up in 100 ms steps, so it is a multiple of 100 and may run a little
            // longer than splashTime.
            public void run() {
                int i = 0;
                try {
                    // Wait until the splash time is over
                    while (i < splashTime) {
                        // Wait for 100 milliseconds
                        sleep(100);
                        i += 100;
                    }
                } catch (InterruptedException e) {
                    // If anything goes wrong
                } finally {
                    // The finally block runs even after an interrupt, so the splash always closes
                    // and the main activity always starts.
                    finish();

                    // Call the main activity
                    Intent main = new Intent(ActivitySplash.this, ScrollingActivity.class);
                    startActivity(main);
                }
            }
        };

        // Start the thread
        splashThread.start();
    }
}
