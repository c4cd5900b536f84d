// Stand-in for the StartApp SDK's entry point: it only logs the init.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
        Log.d("StartAppSDK", "init " + appId + " returnAds=" + returnAds);
    }
}
