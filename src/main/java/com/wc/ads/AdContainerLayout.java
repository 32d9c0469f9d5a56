package com.wc.ads;

import android.content.Context;

/**
 * A frame around the banner.
 */
public class AdContainerLayout extends ClosableView {

    public AdContainerLayout(Context context) {
        super(context);
    }
}
