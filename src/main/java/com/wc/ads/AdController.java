/*
 * Singleton helpers for filtering ads by type, logging bar clicks, and downloading an ad's file in
 * the background into the cache path AdSettings names.
 */
package com.wc.ads;

import android.app.Activity;
import android.util.Log;

import com.selvario.cxy.AdSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Ad filters by type, and the download behind a video ad's bar.
 */
public class AdController {

    public static final String TAG = "AdController";

    public static class Holder {
        public static final AdController INSTANCE = new AdController();
    }

    public boolean isAdEnabled(Map<Integer, Boolean> slotConfig, int adType, boolean fallback) {
        Boolean enabled = slotConfig.get(adType);
        // A type with no entry uses the fallback, while an explicit false disables it even when
        // the fallback is true.
        return enabled == null ? fallback : enabled;
    }

    public void reportBarClick(Activity activity) {
        Log.d(TAG, "bar click in " + activity.getLocalClassName());
    }

    /** Fetches url into the cache folder on a background thread. */
    public void startDownload(Activity activity, String slotId, String tag, String url, String adKey, String extra, int timeoutMs) {
        File file = AdSettings.downloadFile(activity, url);
        // Starts a new thread on every call with no queue or limit, and returns before the
        // download begins.
        new Thread(() -> {
            try {
                URLConnection connection = new URL(url).openConnection();
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
                // Both streams close, in reverse order, before the success log.
                try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(file)) {
                    AdSettings.copy(in, out);
                }
                Log.d(TAG, "downloaded " + url + " for slot " + slotId + " ad " + adKey + tag + extra);
            } catch (Exception e) {
                // A failed or partial download removes its file, so shouldDownload finds it
                // missing and allows another try.
                file.delete();
                Log.d(TAG, "download failed " + url + ": " + e);
            }
        }).start();
    }
}
