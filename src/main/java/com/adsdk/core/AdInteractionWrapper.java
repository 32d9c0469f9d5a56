/*
 * Forwards all six full-screen interstitial callbacks unchanged to one InterstitialAdListener,
 * passing the same ad and, on a render failure, the same code and message. It holds no other
 * state, so the listener sees exactly the calls the SDK makes, in the same order.
 */
package com.adsdk.core;

import com.wc.ads.InterstitialAdListener;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

/**
 * Hands the interstitial's events to the project's listener.
 */
public class AdInteractionWrapper implements MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener {

    /**
     * Must be non-null, since every callback calls it directly.
     */
    public final InterstitialAdListener listener;

    public AdInteractionWrapper(InterstitialAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(MMFullScreenInterstitialAd ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(MMFullScreenInterstitialAd ad) {
        listener.onAdClosed(ad);
    }

    @Override
    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message) {
        listener.onAdRenderFail(ad, code, message);
    }

    @Override
    public void onAdShown(MMFullScreenInterstitialAd ad) {
        listener.onAdShown(ad);
    }

    @Override
    public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
        listener.onAdVideoComplete(ad);
    }

    @Override
    public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
        listener.onAdVideoSkipped(ad);
    }
}
