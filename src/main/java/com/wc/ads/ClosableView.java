package com.wc.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * An ad's frame that its close button takes off the screen.
 */
public class ClosableView extends FrameLayout {

    public ClosableView(Context context) {
        super(context);
    }

    public int dp2px(float dp) {
        return com.selvario.cxy.ViewUtil.dp2px(getContext(), dp);
    }
}
