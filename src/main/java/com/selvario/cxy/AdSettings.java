package com.selvario.cxy;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;

public final class AdSettings {

    public static int defaultSlot = 0;
    public static int settingsVersion = 1;

    public static boolean isInstalled(Activity activity, String packageName) {
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the ad's download is still to be fetched. */
    public static boolean shouldDownload(Activity activity, String url) {
        return Gg.isDownloadAllowed() && !downloadFile(activity, url).exists();
    }

    public static File downloadFile(Activity activity, String url) {
        return new File(activity.getCacheDir(), "ad-" + Integer.toHexString(url.hashCode()));
    }
}
