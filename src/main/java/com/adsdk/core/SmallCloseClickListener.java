package com.adsdk.core;

import com.selvario.cxy.ViewRemover;
import com.wc.ads.FeedAdView;

/**
 * The small close button: takes the feed view off the screen.
 */
public class SmallCloseClickListener extends ViewRemover {

    public SmallCloseClickListener(FeedAdView view) {
        super(view);
    }
}
