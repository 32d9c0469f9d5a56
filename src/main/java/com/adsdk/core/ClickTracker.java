package com.adsdk.core;

import android.app.Activity;
import android.util.Log;

/**
 * Counts ad clicks by ad type, in the log.
 */
public class ClickTracker {

    public static String key = "ClickTracker";

    public static class Holder {
        public static final ClickTracker INSTANCE = new ClickTracker();
    }

    public void track(Activity activity, int adType, int result) {
        Log.d(key, activity.getLocalClassName() + " type " + adType + " result " + result);
    }
}
