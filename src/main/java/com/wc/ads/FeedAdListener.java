package com.wc.ads;

import android.app.Activity;
import android.os.SystemClock;

import com.android.gs.mi.AdCallback;
import com.selvario.cxy.AdErrorUtil;
import com.selvario.cxy.AdGlobals;
import com.selvario.cxy.StringCodec;
import com.adsdk.core.TextBuilder;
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
        FeedAdLoader  trackTarget = this.loader;
        AdManager.reportEvent(trackTarget.manager, trackTarget.callback, 4);
        if (!this.clicked) {
            this.clicked = true;
            FeedAdLoader  clickSource = this.loader;
            AdManager  clickManager = clickSource.manager;
            Activity activity = clickSource.activity;
            String positionId = clickSource.positionId;
            String adTypeText = TextBuilder.start("").append(clickSource.adType).toString();
            String adCode = clickSource.adCode;
            String extra = StringCodec.decodeString(new byte[]{}, new byte[]{});
            FeedAdLoader  reportSource = this.loader;
            clickManager.reportAdResult(activity, positionId, adTypeText, adCode, extra, reportSource.posId, 4, reportSource.adCode);
            if (!reported && loader.manager.isStrategyEnabled()) {
                FeedAdLoader bidSource = loader;
                AdManager bidManager = bidSource.manager;
                int price = bidManager.bidPrice;
                if (price > 2000) {
                    reported = true;
                    bidManager.showBidWin(bidSource.activity, price);
                }
            }
            if (!popupShown) {
                FeedAdLoader installSource = loader;
                if (!installSource.appInstalled && installSource.manager.isStrategyEnabled()) {
                    popupShown = true;
                    FeedAdLoader closeSource = loader;
                    AdManager closeManager = closeSource.manager;
                    Activity closeActivity = closeSource.activity;
                    String closePositionId = closeSource.positionId;
                    String closeExtra = StringCodec.decodeString(new byte[]{}, new byte[]{});
                    FeedAdLoader closeArgs = loader;
                    closeManager.scheduleDelayedReport(closeActivity, closePositionId, closeExtra, closeArgs.adCode, closeArgs.title, closeArgs.posId, 10000);
                }
            }
            String globalTag = AdGlobals.globalTag;
            AdGlobals.sdk.manager.track(loader.activity, 9, 4);
        }
        loader.manager.resetAdState();
    }

    @Override
    public void onAdClosed(MMFeedAd ad) {
        FeedAdLoader  closedSource = this.loader;
        AdManager  closedManager = closedSource.manager;
        AdCallback callback = closedSource.callback;
        String logTag = AdManager.LOG_TAG;
        AdManager.reportEvent(closedManager, callback, 2);
        this.loader.manager.lastCloseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onAdError(MMFeedAd ad, MMAdError e) {
        FeedAdLoader  errorSource = this.loader;
        AdManager  errorManager = errorSource.manager;
        AdCallback callback = errorSource.callback;
        String logTag = AdManager.LOG_TAG;
        AdManager.reportEvent(errorManager, callback, 3);
        FeedAdLoader  reportTarget = this.loader;
        reportTarget.manager.reportAdResult(reportTarget.activity, reportTarget.positionId, reportTarget.title, reportTarget.adCode, StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.posId, 3, AdErrorUtil.getMessage(e, ""));
    }

    @Override
    public void onAdShown(MMFeedAd ad) {
        if (!shown) {
            shown = true;
            FeedAdLoader  trackTarget = this.loader;
            AdManager.reportEvent(trackTarget.manager, trackTarget.callback, 1);
            FeedAdLoader  reportTarget = this.loader;
            reportTarget.manager.reportAdResult(reportTarget.activity, reportTarget.positionId, reportTarget.title, reportTarget.adCode, StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.posId, 1, adName + StringCodec.decodeString(new byte[]{}, new byte[]{}) + interactionType + StringCodec.decodeString(new byte[]{}, new byte[]{}) + loader.appInstalled);
        }
    }
}
