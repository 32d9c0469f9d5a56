package com.wc.ads;

import android.app.Activity;
import android.view.View;

import com.selvario.cxy.StringCodec;

public class ViewClickListener implements View.OnClickListener {
    public final FeedAdLoader2 loader;

    public ViewClickListener(FeedAdLoader2 loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        loader.manager.resetCache();
        FeedAdLoader2 trackTarget = loader;
        AdManager.trackEvent(trackTarget.manager, trackTarget.callback, 2);
        FeedAdLoader2 reportSource = loader;
        AdManager  reportManager = reportSource.manager;
        Activity activity = reportSource.activity;
        String adPosId = reportSource.adPosId;
        String title = reportSource.title;
        String posId = reportSource.posId;
        String extra = StringCodec.decodeString(new byte[]{}, new byte[]{});
        FeedAdLoader2 reportArgs = loader;
        reportManager.reportAdResult(activity, adPosId, title, posId, extra, reportArgs.slotCode, 2, reportArgs.posId);
    }
}
