/*
 * The floating feed's frame. It keeps its feed ad and both listeners for the code that fills it,
 * and routes touches to the popup's drag listener.
 */
package com.wc.ads;

import android.content.Context;
import android.view.View;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * The floating feed's view.
 */
public class FeedAdView extends ClosableView {

    public MMFeedAd feedAd;
    public View.OnClickListener closeListener;
    public MMFeedAd.FeedAdInteractionListener interactionListener;

    public FeedAdView(Context context) {
        super(context);
    }

    public void setDragListener(View.OnTouchListener dragListener) {
        setOnTouchListener(dragListener);
    }
}
