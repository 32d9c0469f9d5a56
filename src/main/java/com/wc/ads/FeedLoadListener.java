package com.wc.ads;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.gs.mi.AdCallback;
import com.selvario.cxy.AdConfig;
import com.selvario.cxy.AdErrorUtil;
import com.selvario.cxy.AdReflector;
import com.selvario.cxy.AdSettings;
import com.selvario.cxy.BaseAdHolder;
import com.selvario.cxy.InteractionListenerWrapper;
import com.selvario.cxy.StringCodec;
import com.selvario.cxy.ViewFactory;
import com.selvario.cxy.ViewUtil;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.List;

/**
 * Feed ad load listener.
 */
public class FeedLoadListener extends BaseAdHolder {
    public final AdManager adManager;
    public final AdCallback callback;
    public final Activity activity;
    public final String slotName;
    public final int slotHeight;

    public String title;
    public int price;
    public String packageName;
    public boolean installed;
    public String positionId;

    public FeedLoadListener(AdManager adManager, String slotId, AdCallback callback,
                            Activity activity, String slotName, int slotHeight) {
        this.price = -1;
        this.installed = false;
        this.adManager = adManager;
        this.callback = callback;
        this.activity = activity;
        this.slotName = slotName;
        this.slotHeight = slotHeight;
        this.positionId = slotId;
    }

    @Override
    public void onFeedAdLoaded(List<MMFeedAd> feedAds) {
        // Extract first ad from list, or null if empty
        MMFeedAd feedAd = (feedAds != null && feedAds.size() > 0) ? feedAds.get(0) : null;

        // Validate ad exists and is not expired
        if (feedAd != null && (!adManager.checkExpiry || !feedAd.isExpired())) {
            adManager.resetAdState();
            adManager.resetState();

            // Store ad reference
            adManager.currentFeedAd = feedAd;

            // Build key for tracking adKey usage (combines dspName, separator, and weight)
            String adKey = feedAd.getDspName() +
                           StringCodec.decode(new byte[]{}, new byte[]{}) +
                           feedAd.getWeight();

            // Use slotId by default
            positionId = slotId;
            // If useAdPositionId is true, use adPositionId from config if available
            if (adManager.useAdPositionId && feedAd.getConfig() != null) {
                positionId = feedAd.getConfig().adPositionId;
            }

            // Extract and cache ad object info
            Object adObject = AdReflector.getFeedAdObject(feedAd);
            if (adObject != null) {
                title = AdReflector.getTitle(adObject);
                packageName = AdReflector.getPackageName(adObject);
                price = AdReflector.getPrice(adObject);
                installed = AdSettings.isInstalled(activity, packageName);
                if (adManager.isStrategyEnabled() && adManager.isSlotClosable(3)) {
                    AdManager.saveAdObject(adManager, adObject);
                }
            }

            int interactionType = feedAd.getInteractionType();

            // If ad title is empty, get it from currentFeedAd
            if (TextUtils.isEmpty(title)) {
                title = adManager.currentFeedAd.getTitle();
            }

            // Check ad rules if source is enabled
            if (adManager.isSourceEnabled(3)) {
                boolean allowed = AdConfig.get().enabled;
                if (allowed && adManager.checkPlacement(activity, 3, positionId, title,
                        packageName, StringCodec.encodeWeight(feedAd.getWeight()),
                        price, installed)) {
                    // Ad rule matched - report event and bind ad
                    AdManager.reportEvent(adManager, callback, 3);
                    adManager.bindFeedAd(activity, slotId, callback, slotName, feedAd);
                    adManager.reportAdResult(activity, positionId, title, packageName,
                            StringCodec.decode(new byte[]{}, new byte[]{}),
                            slotName, 3, StringCodec.decode(new byte[]{}, new byte[]{}) + installed);
                    return;
                }
            }

            // Create feed container wrapper
            FeedAdContainer feedAdContainer = new FeedAdContainer(activity, 5);

            // Bind ad with interaction listener and click listener
            feedAdContainer.bind(feedAd,
                    new InteractionListenerWrapper(new FeedInteractionListener(this, adKey, interactionType)),
                    new FeedClickListener(this));

            // Build layout structure:
            // adContainer (AdContainerLayout) -> innerLayout (AdContainerLayout) -> feedAdContainer

            // Create outer container
            AdContainerLayout outerLayout = new AdContainerLayout(activity);
            FrameLayout.LayoutParams outerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            outerParams.gravity = Gravity.CENTER;
            outerLayout.setLayoutParams(outerParams);

            // Create inner container
            AdContainerLayout innerLayout = new AdContainerLayout(activity);
            FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            innerParams.gravity = Gravity.CENTER;
            innerLayout.setLayoutParams(innerParams);
            outerLayout.addView(innerLayout);

            // Release old ad container
            adManager.releaseView(adManager.adContainer);
            adManager.adContainer = outerLayout;

            // Apply background dimming or white background
            if (adManager.isStrategyEnabled() && slotHeight > 0 &&
                    adManager.isLayoutEnabled(slotHeight)) {
                adManager.applyDimming(outerLayout, 0.1f);
                adManager.applyDimming(innerLayout, 0.1f);
            } else {
                innerLayout.setBackgroundColor(Color.WHITE);
            }

            // Add ad container to inner layout
            innerLayout.addView(feedAdContainer);

            // Create layout params for positioning the ad container
            FrameLayout.LayoutParams adContainerParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            adContainerParams.gravity = Gravity.CENTER;
            if (adManager.isStrategyEnabled()) {
                adContainerParams.gravity = adManager.gravity;
            } else {
                adContainerParams.gravity = Gravity.CENTER;
            }
            adContainerParams.leftMargin = ViewUtil.dp2px(activity, 10.0f);
            adContainerParams.rightMargin = ViewUtil.dp2px(activity, 10.0f);

            // Get window decor view as container
            ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();

            // Check if should use ViewFactory container
            boolean allowed = AdConfig.get().enabled;
            if (adManager.isStrategyEnabled() && !allowed) {
                container = ViewFactory.getInstance().createContainer(activity, Gravity.BOTTOM, container);
            }

            // Add ad container to final layout
            container.addView(adManager.adContainer, adContainerParams);
        } else {
            // No valid ad - report load failure
            AdManager.reportEvent(adManager, callback, 3);
            adManager.reportAdResult(activity, slotId, title, packageName,
                    StringCodec.decode(new byte[]{}, new byte[]{}),
                    slotName, 3, "");
        }
    }

    @Override
    public void onFeedAdLoadError(MMAdError mmAdError) {
        String errorMessage;
        if (mmAdError != null) {
            errorMessage = mmAdError.externalErrorCode;
        } else {
            errorMessage = "";
        }
        AdManager.reportError(adManager, callback, 3, errorMessage);
        adManager.reportLoadError(activity, slotId,
                StringCodec.decode(new byte[]{}, new byte[]{}), slotName, 3,
                AdErrorUtil.getMessage(mmAdError, ""));
    }
}
