// Stand-in for the Xiaomi ad mediation SDK's start-up: the app's id, and the answer a load gets.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

public final class MMAdSdk {

    public static Context context;
    public static String appId;

    public static void init(Context context, String appId) {
        MMAdSdk.context = context.getApplicationContext();
        MMAdSdk.appId = appId;
    }

    /** The error a load for this position gets: an empty position id has no ads. */
    public static MMAdError check(String positionId) {
        return TextUtils.isEmpty(positionId) ? new MMAdError(MMAdError.LOAD_NO_POSITION_ID, "no position id") : null;
    }
}
