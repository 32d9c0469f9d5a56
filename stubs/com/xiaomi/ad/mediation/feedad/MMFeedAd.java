// Stand-in for the Xiaomi ad mediation SDK's feed ad: one solid placeholder image (a PNG it writes to the
// cache folder) that tells its listener shown when its view is on screen and clicked when it is tapped.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

public class MMFeedAd {

    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdClosed(MMFeedAd ad);

        void onAdError(MMFeedAd ad, com.xiaomi.ad.mediation.MMAdError error);

        void onAdShown(MMFeedAd ad);
    }

    public interface FeedAdVideoListener {
    }

    private final Context context;
    private final MMAdConfig config;
    private MMAdImage image;

    public MMFeedAd(Context context, MMAdConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Unlike a real ad, whose values come from the network that served it, this stub gives fixed
     * ones: never expired, DSP "stub", weight 1 and interaction type 1.
     */
    public boolean isExpired() {
        return false;
    }

    public MMAdConfig getConfig() {
        return config;
    }

    public String getDspName() {
        return "stub";
    }

    public int getWeight() {
        return 1;
    }

    public int getInteractionType() {
        return 1;
    }

    public String getTitle() {
        return "Ad " + config.adPositionId;
    }

    public String getBrand() {
        return "stub";
    }

    public MMAdImage getIcon() {
        return null;
    }

    public List<MMAdImage> getImageList() {
        if (image == null) {
            File file = new File(context.getCacheDir(), "feed-ad.png");
            Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(230, 120, 20));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                return Collections.emptyList();
            }
            image = new MMAdImage(file.toURI().toString(), 300, 200);
        }
        return Collections.singletonList(image);
    }

    /**
     * Only the click views get a listener, and the creative views, logo params and video listener
     * are ignored. Shown fires each time the container attaches to a window, and closed or error
     * is never reported.
     */
    public void registerView(Context context, ViewGroup container, View creative, List<View> clickViews,
                             List<View> creativeViews, FrameLayout.LayoutParams logoParams,
                             FeedAdInteractionListener listener, FeedAdVideoListener videoListener) {
        for (View view : clickViews)
            view.setOnClickListener(v -> listener.onAdClicked(this));
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShown(MMFeedAd.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
