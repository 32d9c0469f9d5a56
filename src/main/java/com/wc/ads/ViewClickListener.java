package com.wc.ads;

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
        AdManager.reportEvent(loader.manager, loader.callback, 2);
        loader.manager.reportAdResult(loader.activity, loader.positionId, loader.title, loader.packageName,
                StringCodec.decodeString(new byte[]{}, new byte[]{}), loader.slotName, 2, loader.packageName);
    }
}
