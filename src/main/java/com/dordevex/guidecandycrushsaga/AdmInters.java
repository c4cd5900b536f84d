/*
 * Keeps one shared AdMob interstitial in a static field, so setInters must run before load or
 * show, which both use that field directly; each setInters call replaces the previous ad object.
 * load requests an ad only when none is loaded, show displays one only once it is loaded, and
 * closing an ad calls load again so a new one is requested for the next show.
 */
package com.dordevex.guidecandycrushsaga;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmInters  {
    private static InterstitialAd inters;

     public static void setInters(final Context ctx, final String adID ){
      inters = new InterstitialAd(ctx.getApplicationContext());
      inters.setAdUnitId(adID);

      try {
          inters.setAdListener(new AdListener(){

              @Override
              public void onAdLoaded() {
              }

              @Override
              public void onAdOpened() {
                  super.onAdOpened();}

              @Override
              public void onAdLeftApplication() {
                  super.onAdLeftApplication();
              }

              @Override
              public void onAdClosed() {
                  super.onAdClosed();
                  AdmInters.load();
              }

              @Override
              public void onAdFailedToLoad(int errorCode) {
                  Log.e("INTERS", "onAdFailedToLoad - code:" + errorCode);
                  super.onAdFailedToLoad(errorCode);
              }
          });

          } catch (Exception e){

          }

     }

    public static void load(){
        if(!inters.isLoaded()){
            inters.loadAd(new AdRequest.Builder().build());
            // Logged as soon as the request is sent, before any load result arrives.
            Log.d("INTERS", "LOADED & SHOW");
        }
    }

    public static void show(){
        if(inters.isLoaded()){
            inters.show();
        }
    }
}
