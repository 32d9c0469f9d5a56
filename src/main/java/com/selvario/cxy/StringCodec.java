package com.selvario.cxy;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import org.json.JSONObject;

public final class StringCodec {

    /** Size in dp of the floating feed's image; kept between 60 and 150 by its caller. */
    public static int adImageSize = 0;

    // Hidden texts stay hidden: nothing is decoded.
    public static String decodeString(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return decodeString(data, key);
    }

    public static String encodeWeight(int weight) {
        return String.valueOf(weight);
    }

    public static String getAdInfo(TTFullScreenVideoAd ad) {
        return ad.getMediaExtraInfo() == null ? "" : new JSONObject(ad.getMediaExtraInfo()).toString();
    }

    public static String extractVideoUrl(String adInfo) {
        return field(adInfo, "video_url");
    }

    public static String extractAdKey(String adInfo) {
        return field(adInfo, "code_id");
    }

    /** A video with a download behind it is checked before it is shown. */
    public static boolean needsCheck(String videoUrl) {
        return !TextUtils.isEmpty(videoUrl);
    }

    private static String field(String json, String name) {
        try {
            return new JSONObject(json).optString(name, "");
        } catch (Exception e) {
            return "";
        }
    }
}
