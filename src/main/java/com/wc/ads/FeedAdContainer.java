/*
 * Builds the banner view for one feed ad. It holds an image loaded from the ad's first image URL
 * and a 16 dp close button pinned top-end. It also registers with the SDK, so taps on the image
 * reach the interaction listener. Each call to bind adds two more children to the container.
 */
package com.wc.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.selvario.cxy.ImageLoader;
import com.selvario.cxy.ViewUtil;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.Collections;

/**
 * The banner: the feed ad's image at the height the ad was asked for, and a close button.
 */
public class FeedAdContainer extends FrameLayout {

    public final Activity activity;

    public FeedAdContainer(Activity activity, int paddingDp) {
        super(activity);
        this.activity = activity;
        int padding = ViewUtil.dp2px(activity, paddingDp);
        setPadding(padding, padding, padding, padding);
    }

    public void bind(MMFeedAd ad, MMFeedAd.FeedAdInteractionListener listener, View.OnClickListener closeListener) {
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An ad with no images still gets an empty image view, so the layout and the close button
        // stay in place.
        if (!ad.getImageList().isEmpty()) {
            MMAdImage first = ad.getImageList().get(0);
            ImageLoader.with(activity).display(image, first.getUrl());
        }
        // A positive configured viewHeight becomes the image height in pixels as given; 0 or less
        // falls back to wrap content.
        int height = ad.getConfig().viewHeight > 0 ? ad.getConfig().viewHeight : LayoutParams.WRAP_CONTENT;
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        CloseButtonView close = new CloseButtonView(activity);
        close.setOnClickListener(closeListener);
        int size = ViewUtil.dp2px(activity, 16);
        addView(close, new LayoutParams(size, size, android.view.Gravity.TOP | android.view.Gravity.END));
        // The image serves as both the clickable and the creative view; the zero-size layout
        // params are passed as they stand.
        ad.registerView(activity, this, image, Collections.singletonList(image), Collections.singletonList(image),
                new LayoutParams(0, 0), listener, null);
    }
}
