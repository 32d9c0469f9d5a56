package com.selvario.cxy;

public final class Gg {

    /** Set from the online config: whether an ad's download may start on a click. */
    public static boolean downloadAllowed = false;

    public static boolean isDownloadAllowed() {
        return downloadAllowed;
    }
}
