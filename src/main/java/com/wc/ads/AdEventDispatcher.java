package com.wc.ads;

import android.util.Log;

import com.android.gs.mi.AdCallback;

/**
 * Hands ad results to their callback and notes impressions in the log.
 */
public class AdEventDispatcher {

    public static final String TAG = "AdEvents";

    public static void dispatch(AdEventDispatcher dispatcher, AdCallback callback, int result) {
        Log.d(TAG, "result " + result);
        callback.result(result);
    }

    public void recordImpression(String key) {
        Log.d(TAG, "impression " + key);
    }
}
