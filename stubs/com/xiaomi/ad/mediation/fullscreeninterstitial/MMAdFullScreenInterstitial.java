// Stand-in for the Xiaomi ad mediation SDK's interstitial loader: answers on the main thread with one
// placeholder ad, or with a load error for a position that has none.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import stub.ads.PlaceholderAd;

public class MMAdFullScreenInterstitial {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    private final String positionId;

    public MMAdFullScreenInterstitial(String positionId) {
        this.positionId = positionId;
    }

    public void load(MMAdConfig config, FullScreenInterstitialAdListener listener) {
        config.adPositionId = positionId;
        MMAdError error = MMAdSdk.check(positionId);
        PlaceholderAd.MAIN.post(() -> {
            if (error != null)
                listener.onFullScreenInterstitialAdLoadError(error);
            else
                listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd(config));
        });
    }
}
