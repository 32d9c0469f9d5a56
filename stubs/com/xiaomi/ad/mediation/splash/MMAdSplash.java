// Stand-in for the Xiaomi ad mediation SDK's splash ad: a solid placeholder in the given container that
// is dismissed after five seconds, skipped by its close button, or fails for a position that has none.
package com.xiaomi.ad.mediation.splash;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import stub.ads.PlaceholderAd;

public class MMAdSplash {

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onError(MMAdError error);
    }

    private final String positionId;

    public MMAdSplash(String positionId) {
        this.positionId = positionId;
    }

    /**
     * In this stub onAdShow fires at once inside load, and dismissal comes after a fixed 5000 ms.
     * Skip only cancels that timer and reports the skip, leaving both views in the container.
     */
    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = MMAdSdk.check(positionId);
        if (error != null) {
            PlaceholderAd.MAIN.post(() -> listener.onError(error));
            return;
        }
        Runnable dismiss = listener::onAdDismissed;
        config.splashContainer.addView(PlaceholderAd.placeholder(config.splashActivity, Color.rgb(120, 30, 140), "Splash ad", new PlaceholderAd.Events() {
            @Override
            public void shown() {
            }

            @Override
            public void clicked() {
                listener.onAdClicked();
            }

            @Override
            public void closed() {
            }
        }), new FrameLayout.LayoutParams(-1, -1));
        Button skip = new Button(config.splashActivity);
        skip.setText("Skip");
        skip.setTag("close");
        skip.setOnClickListener(v -> {
            PlaceholderAd.MAIN.removeCallbacks(dismiss);
            listener.onAdSkip();
        });
        config.splashContainer.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        listener.onAdShow();
        PlaceholderAd.MAIN.postDelayed(dismiss, 5000);
    }
}
