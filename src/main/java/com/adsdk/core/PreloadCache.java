package com.adsdk.core;

import java.util.Map;

/**
 * Looks up ads and views that were loaded ahead, by position id.
 */
public class PreloadCache {

    public static class Holder {
        public static final PreloadCache INSTANCE = new PreloadCache();
    }

    public boolean hasCachedAd(Map<String, Object> cache, String positionId, int adType) {
        return cache != null && cache.containsKey(positionId + adType);
    }

    public boolean hasCachedView(Map<String, Object> cache, String positionId, int adType) {
        return hasCachedAd(cache, positionId, adType);
    }
}
