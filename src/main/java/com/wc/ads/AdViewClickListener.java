package com.wc.ads;

import android.view.View;

import com.selvario.cxy.StringCodec;

public class AdViewClickListener implements View.OnClickListener {
    public final FeedAdLoader loader;

    public AdViewClickListener(FeedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        FeedAdLoader resetTarget = loader;
        resetTarget.manager.resetAdState();
        resetTarget.manager.resetState();
        FeedAdLoader trackTarget = loader;
        AdManager.reportEvent(trackTarget.manager, trackTarget.callback, 2);
        FeedAdLoader reportTarget = loader;
        reportTarget.manager.reportAdResult(reportTarget.activity, reportTarget.positionId, reportTarget.title, reportTarget.adCode, StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.posId, 2, "");
    }
}
