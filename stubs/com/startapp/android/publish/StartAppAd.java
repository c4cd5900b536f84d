// Stand-in for the StartApp SDK's interstitial and splash: each call logs what it would show.
// The constructor keeps the context untouched, as activities create this in a field initialiser.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class StartAppAd {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState) {
        Log.d("StartAppAd", "showSplash on " + activity.getClass().getSimpleName());
    }

    public boolean showAd() {
        Log.d("StartAppAd", "showAd on " + context.getClass().getSimpleName());
        return true;
    }

    public void onPause() {
        Log.d("StartAppAd", "onPause");
    }

    public void onResume() {
        Log.d("StartAppAd", "onResume");
    }
}
