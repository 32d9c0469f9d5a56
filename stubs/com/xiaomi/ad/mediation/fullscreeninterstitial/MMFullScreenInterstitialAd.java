// Stand-in for the Xiaomi ad mediation SDK's full-screen interstitial: a placeholder dialog that tells its
// listener shown, clicked and closed as the user acts on it.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.graphics.Color;

import com.xiaomi.ad.mediation.MMAdConfig;

import stub.ads.PlaceholderAd;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdRenderFail(MMFullScreenInterstitialAd ad, int code, String message);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private final MMAdConfig config;
    private FullScreenInterstitialAdInteractionListener listener;

    public MMFullScreenInterstitialAd(MMAdConfig config) {
        this.config = config;
    }

    public boolean isExpired() {
        return false;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getDspName() {
        return "stub";
    }

    public int getWeight() {
        return 1;
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Reports only shown, clicked and closed from the placeholder dialog. Render failure and video
     * complete or skipped are never called in this stub.
     */
    public void showAd(Activity activity) {
        PlaceholderAd.show(activity, Color.rgb(0, 120, 60), "Interstitial ad", new PlaceholderAd.Events() {
            @Override
            public void shown() {
                listener.onAdShown(MMFullScreenInterstitialAd.this);
            }

            @Override
            public void clicked() {
                listener.onAdClicked(MMFullScreenInterstitialAd.this);
            }

            @Override
            public void closed() {
                listener.onAdClosed(MMFullScreenInterstitialAd.this);
            }
        });
    }
}
