package com.wc.ads;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.selvario.cxy.AdConfig;
import com.selvario.cxy.AdErrorUtil;
import com.adsdk.core.AdInteractionWrapper;
import com.selvario.cxy.AdReflector;
import com.selvario.cxy.AdSettings;
import com.adsdk.core.BaseInterstitialListener;
import com.adsdk.core.PreloadCache;
import com.selvario.cxy.StringCodec;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Interstitial ad load listener.
 */
public class InterstitialLoadListener extends BaseInterstitialListener {
    public final AdManager adManager;
    public final String posKey;
    public final AdCallback callback;
    public final Activity activity;
    public final String slotName;
    public final boolean showNow;
    public final int slotIndex;

    public String objTitle;
    public int objPrice;
    public String objPackageName;
    public boolean objInstalled;
    public boolean showCached;
    public boolean loadCached;
    public boolean advReported;
    public boolean shouldAutoClose;
    public boolean clickReported;
    public String positionId;

    public InterstitialLoadListener(AdManager adManager, String posKey, AdCallback callback,
                                     Activity activity, String slotName, boolean showNow,
                                     int slotIndex) {
        this.objPrice = -1;
        this.objInstalled = false;
        this.showCached = false;
        this.loadCached = false;
        this.advReported = false;
        this.shouldAutoClose = false;
        this.clickReported = false;
        this.adManager = adManager;
        this.posKey = posKey;
        this.callback = callback;
        this.activity = activity;
        this.slotName = slotName;
        this.showNow = showNow;
        this.slotIndex = slotIndex;
        this.positionId = posKey;
        this.advReported = false;
    }

    @Override
    public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
        // Validate ad is not expired
        if (mmFullScreenInterstitialAd == null ||
            (adManager.checkExpiry && mmFullScreenInterstitialAd.isExpired())) {
            AdManager.reportEvent(adManager, callback, 3);
            adManager.reportLoadError(activity, posKey,
                    StringCodec.decode(new byte[]{}, new byte[]{}), slotName, 3,
                    StringCodec.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Use placeId by default
        positionId = placeId;
        // If useAdPositionId is true, use adPositionId from config if available
        if (adManager.useAdPositionId && mmFullScreenInterstitialAd.getConfig() != null) {
            positionId = mmFullScreenInterstitialAd.getConfig().adPositionId;
        }

        // Extract and cache ad object info
        Object adObject = AdReflector.getInterstitialAdObject(mmFullScreenInterstitialAd);
        if (adObject != null) {
            objTitle = AdReflector.getTitle(adObject);
            objPackageName = AdReflector.getPackageName(adObject);
            objPrice = AdReflector.getPrice(adObject);
            objInstalled = AdSettings.isInstalled(activity, objPackageName);
            if (adManager.isStrategyEnabled() && adManager.isSlotClosable(5)) {
                AdManager.saveAdObject(adManager, adObject);
            }
        }

        // Check ad rules if source is enabled
        if (adManager.isSourceEnabled(5)) {
            boolean allowed = AdConfig.get().enabled;
            if (allowed && adManager.checkPlacement(activity, 5, positionId, objTitle,
                    objPackageName, StringCodec.encodeWeight(mmFullScreenInterstitialAd.getWeight()),
                    objPrice, objInstalled)) {
                advReported = true;
            }
        }

        // If cache enabled and showBeforeLoad is set, try to show cached interstitial
        if (!advReported && adManager.isStrategyEnabled()) {
            boolean showed = adManager.tryShow(adManager.showBeforeLoad, 5, true);
            if (showed) {
                advReported = true;
            }
        }

        // If cache enabled and we have a cached ad or view, mark as handled
        if (!advReported && adManager.isStrategyEnabled()) {
            PreloadCache cache = PreloadCache.Holder.INSTANCE;
            if (cache.hasCachedAd(adManager.preloadContainer, positionId, 5) ||
                cache.hasCachedView(adManager.preloadedView, positionId, 5)) {
                advReported = true;
            }
        }

        // Release old interstitial and store new one
        adManager.resetInterstitial();
        adManager.currentInterstitial = mmFullScreenInterstitialAd;

        // Build key for tracking adKey usage (combines dspName, separator, and weight)
        String adKey = mmFullScreenInterstitialAd.getDspName() +
                       StringCodec.decode(new byte[]{}, new byte[]{}) +
                       mmFullScreenInterstitialAd.getWeight();

        // Determine listener flags; fallback and secondary apply only when the rule did not match
        boolean ruleMatched = false;
        boolean isFallback = false;
        boolean isSecondary = false;
        boolean isTertiary = false;

        if (adManager.isPreloadEnabled(5) &&
            adManager.checkInterstitialRule(activity, 5, positionId, objTitle,
                    objPackageName, StringCodec.encodeWeight(mmFullScreenInterstitialAd.getWeight()),
                    objPrice)) {
            ruleMatched = true;
        }
        if (!ruleMatched) {
            isFallback = adManager.isFallbackEnabled(5);
        }
        if (!ruleMatched) {
            isSecondary = adManager.isSecondaryEnabled(5);
        }
        isTertiary = adManager.isTertiaryEnabled(5);

        // Attach interaction listener
        mmFullScreenInterstitialAd.setInteractionListener(
                new AdInteractionWrapper(new InterstitialAdListener(
                        this, adKey, isTertiary, isFallback, isSecondary)));

        // Report load event
        AdManager.reportLoaded(adManager, advReported, slotIndex, isSecondary, isTertiary, 5);

        // Set auto-close if needed
        if (adManager.tryShow(adManager.closeAfterShow, 5, true)) {
            AdReflector.setAutoClose(mmFullScreenInterstitialAd, true);
        }

        // Show the interstitial when it was asked for now
        if (showNow)
            mmFullScreenInterstitialAd.showAd(activity);
    }

    @Override
    public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
        String errorMessage;
        if (mmAdError != null) {
            errorMessage = mmAdError.externalErrorCode;
        } else {
            errorMessage = "";
        }
        AdManager.reportError(adManager, callback, 3, errorMessage);
        adManager.reportLoadError(activity, posKey,
                StringCodec.decode(new byte[]{}, new byte[]{}), slotName, 3,
                AdErrorUtil.getMessage(mmAdError, ""));
    }
}
