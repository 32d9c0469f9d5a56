// Stand-in for the Xiaomi ad mediation SDK's feed ad loader: answers on the main thread with one
// placeholder ad, or with a load error for a position that has none.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdSdk;

import java.util.Collections;
import java.util.List;

import stub.ads.PlaceholderAd;

public class MMAdFeed {

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }

    private final Context context;
    private final String positionId;

    public MMAdFeed(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        config.adPositionId = positionId;
        MMAdError error = MMAdSdk.check(positionId);
        PlaceholderAd.MAIN.post(() -> {
            if (error != null)
                listener.onFeedAdLoadError(error);
            else
                listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(context, config)));
        });
    }
}
