package com.wc.ads;

import android.app.Activity;
import android.view.View;

import com.selvario.cxy.StringCodec;

public class ViewClickListener implements View.OnClickListener {
    public final FeedAdLoader loader;

    public ViewClickListener(FeedAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onClick(View view) {
        loader.manager.resetAdState();
        FeedAdLoader trackTarget = loader;
        AdManager.reportEvent(trackTarget.manager, trackTarget.callback, 2);
        FeedAdLoader reportSource = loader;
        AdManager  reportManager = reportSource.manager;
        Activity activity = reportSource.activity;
        String adPosId = reportSource.positionId;
        String title = reportSource.title;
        String posId = reportSource.adCode;
        String extra = StringCodec.decodeString(new byte[]{}, new byte[]{});
        FeedAdLoader reportArgs = loader;
        reportManager.reportAdResult(activity, adPosId, title, posId, extra, reportArgs.posId, 2, reportArgs.adCode);
    }
}
