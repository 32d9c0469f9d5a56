package com.adsdk.core;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * Load listener of an interstitial, with the position it was asked for.
 */
public abstract class BaseInterstitialListener implements MMAdFullScreenInterstitial.FullScreenInterstitialAdListener {

    public String placeId;
}
