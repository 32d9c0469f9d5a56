/*
 * Forwards the four feed-ad interaction callbacks unchanged to a wrapped listener of the same
 * interface, so events reach it in the order the SDK sends them.
 */
package com.selvario.cxy;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * Hands a feed ad's events to the project's listener.
 */
public class InteractionListenerWrapper implements MMFeedAd.FeedAdInteractionListener {

    /**
     * Must be non-null, since every callback calls it directly.
     */
    public final MMFeedAd.FeedAdInteractionListener listener;

    public InteractionListenerWrapper(MMFeedAd.FeedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        listener.onAdClicked(ad);
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        listener.onAdClosed(ad);
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError error) {
        listener.onAdError(ad, error);
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        listener.onAdShown(ad);
    }
}
