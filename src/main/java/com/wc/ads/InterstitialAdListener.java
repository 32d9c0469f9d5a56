/*
 * Receives interstitial callbacks and turns each one into a numbered result, which report passes
 * both to the game callback and to the manager's log line. Shown, closed, render failure and video
 * complete each send one code, and a skipped video sends nothing. Clicks are reported once,
 * through the clickReported flag on the shared load listener. Closing also clears the manager's
 * current interstitial.
 */
package com.wc.ads;

import com.selvario.cxy.StringCodec;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Interstitial interaction listener: hands the results on and reports them.
 */
public class InterstitialAdListener implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {
    public final InterstitialLoadListener parent;
    public final String adKey;
    public final boolean isTertiary;
    public final boolean isFallback;
    public final boolean isSecondary;

    public InterstitialAdListener(InterstitialLoadListener parent, String adKey, boolean isTertiary,
                                  boolean isFallback, boolean isSecondary) {
        this.parent = parent;
        this.adKey = adKey;
        this.isTertiary = isTertiary;
        this.isFallback = isFallback;
        this.isSecondary = isSecondary;
    }

    private void report(int result, String extra) {
        AdManager.reportEvent(parent.adManager, parent.callback, result);
        parent.adManager.reportAdResult(parent.activity, parent.positionId, parent.objTitle, parent.objPackageName,
                StringCodec.decode(new byte[]{}, new byte[]{}), parent.slotName, result, extra);
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        report(1, adKey);
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        // The flag lives on the parent, so repeated clicks on the same loaded ad report only once.
        if (!parent.clickReported) {
            parent.clickReported = true;
            report(4, parent.objPackageName);
        }
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        report(2, "");
        parent.adManager.resetInterstitial();
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
        // Code and message are joined with a space to form the extra text.
        report(3, code + " " + message);
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        report(5, "");
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
    }
}
