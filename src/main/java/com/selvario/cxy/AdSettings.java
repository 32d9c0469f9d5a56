/*
 * Helpers for the ad download path: checking whether a package is installed, deciding whether a
 * download is still needed, copying streams, and naming the cached file for a URL.
 */
package com.selvario.cxy;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class AdSettings {


    public static boolean isInstalled(Activity activity, String packageName) {
        // An empty or null name counts as not installed, and so does any failure of the package
        // lookup.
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

    /** Copies in to out; InputStream.transferTo needs API 33 and the app runs from 21. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; )
            out.write(buffer, 0, n);
    }

    public static File downloadFile(Activity activity, String url) {
        // The same URL always maps to the same cache file, so shouldDownload and
        // AdController.startDownload agree on the path. Different URLs with equal hashes share one
        // file.
        return new File(activity.getCacheDir(), "ad-" + Integer.toHexString(url.hashCode()));
    }
}
