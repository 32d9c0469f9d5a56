package com.selvario.cxy;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.wc.ads.AdController;

/**
 * 全屏视频广告交互回调
 */
public class AltFullScreenVideoInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final AltFullScreenVideoLoadCallback loader;

    public AltFullScreenVideoInteractionListener(AltFullScreenVideoLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public void onAdShow() {
        loader.adManager.reportEvent(loader.activity, loader.slotId, loader.adKey, StringCodec.decode(new byte[]{}, new byte[]{}), 1, loader.videoUrl);
        if (loader.callback != null)
            loader.callback.result(1);
        loader.adManager.eventDispatcher.recordImpression(loader.adKey);
        loader.adManager.eventDispatcher.recordImpression(loader.videoUrl);
    }

    @Override
    public void onAdVideoBarClick() {
        if (!loader.barClicked) {
            loader.barClicked = true;

            loader.adManager.reportEvent(loader.activity, loader.slotId, loader.adKey, StringCodec.decode(new byte[]{}, new byte[]{}), 4, loader.adInfo);
            if (loader.callback != null)
                loader.callback.result(4);

            if (Gg.isDownloadAllowed()) {
                if (!loader.reported) {
                    loader.reported = true;
                    AdController.Holder.INSTANCE.reportBarClick(loader.activity);
                }

                if (!loader.downloadStarted && !TextUtils.isEmpty(loader.videoUrl)) {
                    loader.downloadStarted = true;
                    AdController.Holder.INSTANCE.startDownload(loader.activity, loader.slotId, StringCodec.decode(new byte[]{}, new byte[]{}), loader.videoUrl, loader.adKey, StringCodec.decode(new byte[]{}, new byte[]{}), 10000);
                }
            }
        }
    }

    @Override
    public void onAdClose() {
        if (loader.callback != null)
            loader.callback.result(2);
    }

    @Override
    public void onVideoComplete() {
        loader.adManager.reportEvent(loader.activity, loader.slotId, loader.adKey, StringCodec.decode(new byte[]{}, new byte[]{}), 5, "");
        if (loader.callback != null)
            loader.callback.result(5);
    }

    @Override
    public void onSkippedVideo() {
    }

}
