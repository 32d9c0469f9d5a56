package com.wc.ads;

import com.selvario.cxy.ViewRemover;

/**
 * The close button: takes the feed view off the screen.
 */
public class CloseClickListener extends ViewRemover {

    public CloseClickListener(FeedAdView view) {
        super(view);
    }
}
