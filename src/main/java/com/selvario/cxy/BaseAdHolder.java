package com.selvario.cxy;

import com.xiaomi.ad.mediation.feedad.MMAdFeed;

/**
 * Load listener of a feed ad, with the position it was asked for.
 */
public abstract class BaseAdHolder implements MMAdFeed.FeedAdListener {

    public String slotId;
}
