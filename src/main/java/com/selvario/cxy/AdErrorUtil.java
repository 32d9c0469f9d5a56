/*
 * A null error gives the fallback. Otherwise the result is the ErrorMessages text, a space, then
 * errorMessage.
 */
package com.selvario.cxy;

import com.xiaomi.ad.mediation.MMAdError;

public final class AdErrorUtil {

    public static String getMessage(MMAdError error, String fallback) {
        return error == null ? fallback : ErrorMessages.getMessage(error.errorCode, fallback) + " " + error.errorMessage;
    }
}
