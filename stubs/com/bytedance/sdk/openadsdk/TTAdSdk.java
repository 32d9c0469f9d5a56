// Stand-in for the Pangle SDK's start-up.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    public static String appId;

    /**
     * Only stores the app id and ignores the context, unlike the real SDK's start-up.
     */
    public static void init(Context context, String appId) {
        TTAdSdk.appId = appId;
    }

    public static TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
