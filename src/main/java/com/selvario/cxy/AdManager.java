/*
 * Owns the video SDK's native loader and two preference stores, and loads full-screen videos by
 * slot through one of two loader callbacks that share this manager. It also fetches the online
 * config on its own background thread and posts the text to the main thread through the
 * main-looper handler. postResult uses the same handler, so ad callbacks also run on the main
 * thread.
 */
package com.selvario.cxy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.gs.mi.AdCallback;
import com.android.support.sdk.Gs;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdEventDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Full-screen and reward videos through Pangle, and the online config.
 */
public class AdManager {

    public static final String LOG_TAG = "FullScreenAd";

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so config fetches run one at a time in the order they were requested.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final AdEventDispatcher eventDispatcher = new AdEventDispatcher();
    public final ConfigStore configStore;
    public final ConfigStore timeTracker;
    public final TTAdNative adNative;
    public TTFullScreenVideoAd fullScreenVideoAd;
    public TTFullScreenVideoAd altFullScreenVideoAd;
    /** Whether ads of the types in slotConfig are held back. */
    public boolean filterEnabled = false;
    public final Map<Integer, Boolean> slotConfig = SynchronizedMapFactory.newSynchronizedMap();

    public AdManager(Context context, String appId) {
        TTAdSdk.init(context, appId);
        adNative = TTAdSdk.createAdNative(context);
        configStore = new ConfigStore(context, "config");
        timeTracker = new ConfigStore(context, "config_time");
    }

    public void loadFullScreenVideoAd(Activity activity, String codeId, AdCallback callback) {
        load(codeId, new FullScreenVideoLoadCallback(this, activity, callback));
    }

    public void loadAltFullScreenVideoAd(Activity activity, String codeId, AdCallback callback) {
        load(codeId, new AltFullScreenVideoLoadCallback(this, activity, callback));
    }

    private void load(String codeId, BaseFullScreenLoader loader) {
        // The slot is set before the SDK load, so the callback can report which slot answered.
        loader.slotId = codeId;
        adNative.loadFullScreenVideoAd(new AdSlot(codeId), loader);
    }

    /** Fetches the online config from url in the background; the callback gets it on the main thread. */
    public void fetchConfig(String url, String key, Gs.ConfigCallback callback) {
        ConfigCallbackWrapper wrapper = new ConfigCallbackWrapper(this, callback, key);
        // get(url) blocks on the executor thread. Its result, null on any failure, is then posted
        // to the main thread for the wrapper.
        executor.execute(() -> handler.post(new CallbackResultRunnable(wrapper, get(url))));
    }

    private static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // The 5-second connect and read limits bound how long one fetch holds the single
            // thread and delays any queued fetch.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                AdSettings.copy(in, out);
                // The body is read before the status is checked, so a non-200 answer whose stream
                // still opens returns null. Error statuses throw from getInputStream and land in
                // the catch.
                return connection.getResponseCode() == 200 ? out.toString("UTF-8") : null;
            } finally {
                // Runs after the stream closes, on success and failure alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            Log.d(LOG_TAG, "config not fetched: " + e);
            return null;
        }
    }

    public void reportEvent(Activity activity, String slotId, String adKey, String tag, int result, String extra) {
        Log.d(LOG_TAG, "slot " + slotId + " ad " + adKey + tag + " result " + result + " " + extra);
    }

    public static void postResult(AdManager adManager, AdCallback callback, int result) {
        // A null callback is skipped. Otherwise the result reaches it on the main thread, tagged
        // with source 0.
        if (callback != null)
            adManager.handler.post(new CallbackPoster(callback, result, 0));
    }
}
