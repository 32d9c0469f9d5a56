package com.adsdk.core;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

/**
 * Video events of a feed ad; the floating feed has no video.
 */
public class AdEventListener implements MMFeedAd.FeedAdVideoListener {
}
