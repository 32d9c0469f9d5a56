package com.selvario.cxy;

import android.app.Activity;

import com.android.gs.mi.AdCallback;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdController;

public class FullScreenVideoLoadCallback extends BaseFullScreenLoader {

    public final Activity activity;
    public final AdCallback callback;
    public boolean barClicked = false;
    public boolean reported = false;
    public boolean downloadStarted = false;
    public String adKey = "", adInfo = "";
    public String videoUrl = "";
    public boolean needsCheck = false;
    public final AdManager adManager;

    public FullScreenVideoLoadCallback(final AdManager adManager, Activity activity, AdCallback callback) {
        this.adManager = adManager;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        adManager.fullScreenVideoAd = ad;
        if (null == ad) {
            if (callback != null) {
                adManager.handler.post(new CallbackPoster(callback, 3, 1));
            }
            return;
        }

        adInfo = StringCodec.getAdInfo(ad);
        videoUrl = StringCodec.extractVideoUrl(adInfo);
        adKey = StringCodec.extractAdKey(adInfo);
        needsCheck = StringCodec.needsCheck(videoUrl);

        if (adManager.filterEnabled && AdController.Holder.INSTANCE.isAdEnabled(adManager.slotConfig, 5, true)
                && (!needsCheck || AdSettings.shouldDownload(activity, videoUrl))) {
            AdManager.postResult(adManager, callback, 3);
            return;
        }

        adManager.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new FullScreenVideoInteractionListener(this));
        adManager.fullScreenVideoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    @Override
    public void onError(int errorCode, String message) {
        adManager.reportEvent(activity, slotId, "", StringCodec.decode(new byte[]{}, new byte[]{}), 3,
                errorCode != 0 ? ErrorMessages.getMessage(errorCode, "") : message);
        if (callback != null)
            callback.result(3);
    }

    @Override
    public void onFullScreenVideoCached() {
    }
}
