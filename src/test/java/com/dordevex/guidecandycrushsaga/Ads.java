package com.dordevex.guidecandycrushsaga;

import org.robolectric.shadows.ShadowLog;

/** Sets the app's ad flags for a test and counts what the ad SDKs were asked to do. */
final class Ads {

    /**
     * Sets all five static flags together, in setter order, so no value carries over from an
     * earlier test.
     */
    static void flags(int startApp, int startAppBan, int startAppInter, int admobBan, int admobInter) {
        ScrollingActivity.setStartApp(startApp);
        ScrollingActivity.setStartApp_Ban(startAppBan);
        ScrollingActivity.setStartApp_Inter(startAppInter);
        ScrollingActivity.setadmob_ban(admobBan);
        ScrollingActivity.setadmob_inter(admobInter);
    }

    /**
     * Matches by prefix, so under StartAppAd "show" would count showAd and showSplash alike.
     */
    static int calls(String tag, String call) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(call)) {
                n++;
            }
        }
        return n;
    }
}
