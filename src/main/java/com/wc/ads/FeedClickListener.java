package com.wc.ads;

import android.view.View;

import com.selvario.cxy.StringCodec;

/**
 * Click listener bound to the feed ad container; stops the timer,
 * resets state and reports event 2.
 */
public class FeedClickListener implements View.OnClickListener {
    public final FeedLoadListener parent;

    public FeedClickListener(FeedLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.adManager.resetAdState();
        parent.adManager.resetState();
        AdManager.reportEvent(parent.adManager, parent.callback, 2);
        parent.adManager.reportAdResult(parent.activity, parent.positionId,
                parent.title, parent.packageName,
                StringCodec.decode(new byte[]{}, new byte[]{}),
                parent.slotName, 2, parent.packageName);
    }
}
