/*
 * Formats with String.format and logs at debug level under the tag ImageLoader.
 */
package com.selvario.cxy;

import android.util.Log;

public final class ImageLogger {

    public static void d(String format, Object... args) {
        Log.d("ImageLoader", String.format(format, args));
    }
}
