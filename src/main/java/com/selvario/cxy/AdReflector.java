/*
 * Reads optional details off SDK ad objects by calling public no-argument getters by name through
 * reflection. A missing method or a failed call gives a default instead of an exception: an empty
 * string for text and -1 for price.
 */
package com.selvario.cxy;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;

import java.lang.reflect.Method;

/**
 * Reads an ad's details (title, app package, price) through the getters its SDK object has, where it has them.
 */
public final class AdReflector {

    /**
     * Returns its argument unchanged, typed as Object for the readers below.
     */
    public static Object getFeedAdObject(MMFeedAd ad) {
        return ad;
    }

    public static Object getInterstitialAdObject(MMFullScreenInterstitialAd ad) {
        return ad;
    }

    public static String getTitle(Object ad) {
        Object value = call(ad, "getTitle");
        return value instanceof String ? (String) value : "";
    }

    public static String getPackageName(Object ad) {
        Object value = call(ad, "getPackageName");
        return value instanceof String ? (String) value : "";
    }

    public static int getPrice(Object ad) {
        Object value = call(ad, "getEcpm");
        // An ecpm returned as another number type, such as a Long or a Double, also yields -1.
        return value instanceof Integer ? (Integer) value : -1;
    }

    /**
     * Any failure, including a missing setAutoClose(boolean), is swallowed, so the call simply has
     * no effect.
     */
    public static void setAutoClose(Object ad, boolean autoClose) {
        try {
            ad.getClass().getMethod("setAutoClose", boolean.class).invoke(ad, autoClose);
        } catch (Exception ignored) {
        }
    }

    private static Object call(Object target, String name) {
        try {
            Method method = target.getClass().getMethod(name);
            return method.invoke(target);
        } catch (Exception e) {
            return null;
        }
    }
}
