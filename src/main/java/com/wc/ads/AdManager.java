/*
 * Holds the shared ad state for the banner, the floating feed and the interstitial, and answers
 * each config rule as a bit test on an integer mask, where ad type n is bit 1 << n. Each
 * constructed manager stores itself in the static instance holder, so the last one built is the
 * one other code reaches. Reports are written to the log, and a result reaches a game callback
 * through AdEventDispatcher only when that callback is not null. resetState clears the banner
 * container and the popup before a new feed ad is bound, and the main-thread handler runs the
 * delayed install report.
 */
package com.wc.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.android.gs.mi.AdCallback;
import com.adsdk.core.AdStrategy;
import com.selvario.cxy.AdSettings;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The hub of the banner, floating feed and interstitial: their current ads and views, the rules from the
 * online config (type masks, one bit per ad type), and the reports, which go to the log.
 */
public class AdManager {

    public static final String LOG_TAG = "AdManager";

    /**
     * Mutable holder, so one static final reference can point at whichever manager was built last.
     */
    public static class Instance {
        public AdManager current;
    }

    public static final Instance instance = new Instance();

    /**
     * Bound to the main looper, so posted reports run on the UI thread, and the timer removed in
     * resetAdState is cancelled on the same queue.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();

    public AdStrategy strategy = new AdStrategy();
    public boolean strategyEnabled = true;
    public boolean useStrategy = false;
    public boolean forceDefaultClose = false;
    public boolean checkExpiry = true;
    public boolean useAdPositionId = false;
    public int gravity = Gravity.BOTTOM;
    /**
     * One bit per ad type, and a mask of 0 turns the rule off for every type. Java masks a shift
     * count to five bits, so an adType of 33 tests bit 1.
     */
    public int sourceTypes, closableTypes, closeBlockedTypes, preloadTypes, fallbackTypes, secondaryTypes, tertiaryTypes;
    /**
     * Upper bound on slot height for isLayoutEnabled; at 0, only slots of height 0 or less pass.
     */
    public int dimmingHeight = 0;
    /**
     * Lowest price checkInterstitialRule accepts; at 0, any non-negative price passes.
     */
    public int bidPrice = 0;
    public int longStayMs = 0;
    /** Percent chances: show a cached interstitial before the new one, close the interstitial by itself. */
    public int showBeforeLoad = 0, closeAfterShow = 0;
    public final Map<String, Object> preloadContainer = new HashMap<>();
    public final Map<String, Object> preloadedView = new HashMap<>();
    public Object savedAdObject;

    public MMFeedAd currentFeedAd;
    public FeedAdView currentFeedView;
    public AdPopupWindow popupWindow;
    public AdContainerLayout adContainer;
    public MMFullScreenInterstitialAd currentInterstitial;
    public long lastCloseTime;
    public Runnable timer;

    public AdManager() {
        instance.current = this;
    }

    private static boolean has(int types, int adType) {
        // Example: types 0b1010 with adType 3 gives 10 & 8 = 8, which is true; with adType 2 it
        // gives 10 & 4 = 0, which is false.
        return (types & (1 << adType)) != 0;
    }

    public boolean isStrategyEnabled() {
        return strategyEnabled;
    }

    public boolean isSourceEnabled(int adType) {
        return has(sourceTypes, adType);
    }

    public boolean isSlotClosable(int adType) {
        return has(closableTypes, adType);
    }

    public boolean isCloseBlocked(int adType) {
        return has(closeBlockedTypes, adType);
    }

    public boolean isPreloadEnabled(int adType) {
        return has(preloadTypes, adType);
    }

    public boolean isFallbackEnabled(int adType) {
        return has(fallbackTypes, adType);
    }

    public boolean isSecondaryEnabled(int adType) {
        return has(secondaryTypes, adType);
    }

    public boolean isTertiaryEnabled(int adType) {
        return has(tertiaryTypes, adType);
    }

    public boolean isLayoutEnabled(int slotHeight) {
        return slotHeight <= dimmingHeight;
    }

    /** Rule of the online config for an ad of this type: divert it when it is not of an installed app. */
    public boolean checkPlacement(Activity activity, int adType, String positionId, String title, String packageName,
                                  String weight, int price, boolean installed) {
        // True only when the type's source bit is set, the price reaches bidPrice and the app is
        // not installed.
        return checkInterstitialRule(activity, adType, positionId, title, packageName, weight, price) && !installed;
    }

    public boolean checkInterstitialRule(Activity activity, int adType, String positionId, String title,
                                         String packageName, String weight, int price) {
        // Only the type's source bit and the price are tested.
        return isSourceEnabled(adType) && price >= bidPrice;
    }

    public boolean tryShow(int percent, int adType, boolean fallback) {
        // A positive percent draws 0 to 99, so 30 passes on draws 0 to 29, about three times in
        // ten, and 100 or more always passes. A percent of 0 or less skips the draw and passes
        // exactly when fallback is false.
        return percent > 0 ? random.nextInt(100) < percent : !fallback;
    }

    public static void reportEvent(AdManager adManager, AdCallback callback, int result) {
        // A null callback is skipped, so callers may report without one; the dispatcher is passed
        // as null.
        if (callback != null)
            AdEventDispatcher.dispatch(null, callback, result);
    }

    public static void reportError(AdManager adManager, AdCallback callback, int result, String message) {
        Log.d(LOG_TAG, "error " + message);
        // Logs the message first, then follows the same null-guarded path as reportEvent.
        reportEvent(adManager, callback, result);
    }

    public static void reportLoaded(AdManager adManager, boolean reported, int slotIndex, boolean secondary, boolean tertiary, int adType) {
        Log.d(LOG_TAG, "loaded type " + adType + " slot " + slotIndex + " " + reported + secondary + tertiary);
    }

    public static void saveAdObject(AdManager adManager, Object adObject) {
        adManager.savedAdObject = adObject;
    }

    public void reportAdResult(Activity activity, String positionId, String title, String packageName, String tag,
                               String slotName, int result, String extra) {
        Log.d(LOG_TAG, slotName + " " + positionId + " " + title + " " + packageName + tag + " result " + result + " " + extra);
    }

    public void reportLoadError(Activity activity, String positionId, String tag, String slotName, int result, String message) {
        // Title and package go out as empty strings, and the message fills the extra slot.
        reportAdResult(activity, positionId, "", "", tag, slotName, result, message);
    }

    public void reportLongStay(Activity activity, int ms) {
        Log.d(LOG_TAG, "long stay " + ms);
    }

    public void showBidWin(Activity activity, int price) {
        Log.d(LOG_TAG, "bid win " + price);
    }

    /** After delayMs, reports whether the clicked ad's app got installed. */
    public void scheduleDelayedReport(Activity activity, String positionId, String tag, String packageName,
                                      String title, String slotName, int delayMs) {
        // The lambda holds the activity until the delay ends, and install state is read when it
        // runs, not when it is scheduled.
        handler.postDelayed(() -> reportAdResult(activity, positionId, title, packageName, tag, slotName, 7,
                String.valueOf(AdSettings.isInstalled(activity, packageName))), delayMs);
    }

    /** Shows a diverted feed ad in the floating feed. */
    public void bindFeedAd(Activity activity, String positionId, AdCallback callback, String slotName, MMFeedAd feedAd) {
        // Clears the old banner and popup first, so the new floating feed does not stack on them.
        resetState();
        // The single ad goes to the loader's loaded callback as a one-element list; the three
        // numbers are passed as they stand.
        new FeedAdLoader(this, positionId, callback, activity, slotName, 9, 100, 70).onFeedAdLoaded(Collections.singletonList(feedAd));
    }

    public void resetAdState() {
        // Cancels a pending timer before dropping the reference, so it cannot fire after the
        // reset; with no timer set, the queue is left alone.
        if (timer != null)
            handler.removeCallbacks(timer);
        timer = null;
    }

    /** Takes the banner and the floating feed off the screen. */
    public void resetState() {
        // instanceof is false for null, so releaseView accepts an adContainer that is already
        // null.
        releaseView(adContainer);
        adContainer = null;
        if (popupWindow != null)
            popupWindow.dismiss();
        popupWindow = null;
        currentFeedView = null;
        currentFeedAd = null;
    }

    public void releaseView(View view) {
        // Views that are not ClosableView, and null, are left as they are; a ClosableView is
        // removed through a ViewRemover click.
        if (view instanceof ClosableView)
            new com.selvario.cxy.ViewRemover((ClosableView) view).onClick(view);
    }

    public void applyDimming(View view, float alpha) {
        // alpha runs from 0 to 1; for example, 0.5 gives (int) 127.5 = 127 of 255 over black.
        view.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
    }

    public void resetInterstitial() {
        // InterstitialAdListener.onAdClosed calls this once it has reported the close.
        currentInterstitial = null;
    }
}
