package com.selvario.cxy;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ViewFactory {

    private static final ViewFactory INSTANCE = new ViewFactory();

    public static ViewFactory getInstance() {
        return INSTANCE;
    }

    /** A full-width strip at the given gravity of the parent, to hold an ad. */
    public ViewGroup createContainer(Activity activity, int gravity, ViewGroup parent) {
        FrameLayout container = new FrameLayout(activity);
        parent.addView(container, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity));
        return container;
    }
}
