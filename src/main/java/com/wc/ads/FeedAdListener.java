package com.wc.ads;

import android.os.SystemClock;

import com.selvario.cxy.AdErrorUtil;
import com.selvario.cxy.AdGlobals;
import com.selvario.cxy.StringCodec;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

public class FeedAdListener implements MMFeedAd.FeedAdInteractionListener {

    public final FeedAdLoader loader;
    public final String       adName;
    public final int          interactionType;
    public boolean            clicked;
    public boolean            shown;
    public boolean            popupShown;
    public boolean            reported;

    public FeedAdListener(FeedAdLoader loader, String adName, int interactionType) {
        this.loader = loader;
        this.adName = adName;
        this.interactionType = interactionType;
        this.clicked = false;
        this.shown = false;
        this.popupShown = false;
        this.reported = false;
    }

    @Override
    public void onAdClicked(MMFeedAd ad) {
        AdManager.reportEvent(loader.manager, loader.callback, 4);
        if (!this.clicked) {
            this.clicked = true;
            loader.manager.reportAdResult(loader.activity, loader.positionId, String.valueOf(loader.adType), loader.packageName,
                    StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.slotName, 4, loader.packageName);
            if (!reported && loader.manager.isStrategyEnabled()) {
                int price = loader.manager.bidPrice;
                if (price > 2000) {
                    reported = true;
                    loader.manager.showBidWin(loader.activity, price);
                }
            }
            if (!popupShown) {
                if (!loader.appInstalled && loader.manager.isStrategyEnabled()) {
                    popupShown = true;
                    loader.manager.scheduleDelayedReport(loader.activity, loader.positionId, StringCodec.decodeString(new byte[]{}, new byte[]{}),
                            loader.packageName, loader.title, loader.slotName, 10000);
                }
            }
            AdGlobals.sdk.manager.track(loader.activity, 9, 4);
        }
        loader.manager.resetAdState();
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        AdManager.reportEvent(loader.manager, loader.callback, 2);
        this.loader.manager.lastCloseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError e) {
        AdManager.reportEvent(loader.manager, loader.callback, 3);
        loader.manager.reportAdResult(loader.activity, loader.positionId, loader.title, loader.packageName, StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.slotName, 3, AdErrorUtil.getMessage(e, ""));
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        if (!shown) {
            shown = true;
            AdManager.reportEvent(loader.manager, loader.callback, 1);
            loader.manager.reportAdResult(loader.activity, loader.positionId, loader.title, loader.packageName, StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.slotName, 1, adName + StringCodec.decodeString(new byte[]{}, new byte[]{}) + interactionType + StringCodec.decodeString(new byte[]{}, new byte[]{}) + loader.appInstalled);
        }
    }
}
