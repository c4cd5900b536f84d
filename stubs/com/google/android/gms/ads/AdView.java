// Stand-in for the AdMob SDK's banner view. No network: a request fills the view with a blank
// local ad, a plain solid bar, and tells the listener onAdLoaded on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports loaded here; the real SDK may call onAdFailedToLoad instead.
     */
    public void loadAd(AdRequest request) {
        Log.d("AdView", "loadAd: blank local banner");
        post(new Runnable() {
            public void run() {
                setBackgroundColor(Color.rgb(255, 193, 7));
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    public void pause() {
        Log.d("AdView", "pause");
    }

    public void resume() {
        Log.d("AdView", "resume");
    }

    public void destroy() {
        Log.d("AdView", "destroy");
        listener = null;
    }
}
