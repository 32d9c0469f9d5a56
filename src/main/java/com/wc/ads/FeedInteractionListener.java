package com.wc.ads;

import android.os.SystemClock;

import com.selvario.cxy.AdErrorUtil;
import com.adsdk.core.ClickTracker;
import com.selvario.cxy.StringCodec;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * Feed ad interaction listener.
 */
public class FeedInteractionListener implements MMFeedAd.FeedAdInteractionListener {
    public final FeedLoadListener parent;
    public final String adKey;
    public final int interactionType;
    public boolean delayedReported;
    public boolean clickReported;
    public boolean shownReported;
    public boolean longStayReported;

    @Override
    public void onAdClicked(MMFeedAd ad) {
        // Report click event
        AdManager.reportEvent(parent.adManager, parent.callback, 4);
        if (!clickReported) {
            clickReported = true;
            parent.adManager.reportAdResult(parent.activity, parent.positionId,
                    parent.title, parent.packageName,
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    parent.slotName, 4, parent.packageName);
            // Track long stay if applicable
            if (!longStayReported && parent.adManager.isStrategyEnabled() &&
                    parent.adManager.longStayMs > 2000) {
                longStayReported = true;
                parent.adManager.reportLongStay(parent.activity, parent.adManager.longStayMs);
            }
            // Track delayed click if not installed
            if (!delayedReported && !parent.installed && parent.adManager.isStrategyEnabled()) {
                delayedReported = true;
                parent.adManager.scheduleDelayedReport(parent.activity, parent.positionId,
                        StringCodec.decode(new byte[]{}, new byte[]{}),
                        parent.packageName, parent.title, parent.slotName, 10000);
            }
            // Notify click tracker
            ClickTracker.Holder.INSTANCE.track(parent.activity, 3, 4);
        }
        parent.adManager.resetAdState();
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        AdManager.reportEvent(parent.adManager, parent.callback, 2);
        parent.adManager.lastCloseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError adError) {
        String errorMsg;
        if (adError != null) {
            errorMsg = adError.externalErrorCode;
        } else {
            errorMsg = "";
        }
        AdManager.reportError(parent.adManager, parent.callback, 3, errorMsg);
        parent.adManager.reportAdResult(parent.activity, parent.positionId,
                parent.title, parent.packageName,
                StringCodec.decode(new byte[]{}, new byte[]{}),
                parent.slotName, 3, AdErrorUtil.getMessage(adError, ""));
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        if (!shownReported) {
            shownReported = true;
            AdManager.reportEvent(parent.adManager, parent.callback, 1);
            String extra = adKey +
                    StringCodec.decode(new byte[]{}, new byte[]{}) +
                    interactionType + StringCodec.decode(new byte[]{}, new byte[]{}) + parent.installed;
            parent.adManager.reportAdResult(parent.activity, parent.positionId, parent.title,
                    parent.packageName,
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    parent.slotName, 1, extra);
        }
    }

    public FeedInteractionListener(FeedLoadListener parent, String adKey, int interactionType) {
        this.parent = parent;
        this.adKey = adKey;
        this.interactionType = interactionType;
        this.delayedReported = false;
        this.clickReported = false;
        this.shownReported = false;
        this.longStayReported = false;
    }
}
