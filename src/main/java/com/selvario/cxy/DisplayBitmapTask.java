/*
 * A Runnable that carries one decoded bitmap and its target view. run logs the source and URI,
 * then sets the bitmap on the view, so it must run on the main thread.
 */
package com.selvario.cxy;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

/**
 * Shows a loaded image in its view.
 */
public class DisplayBitmapTask implements Runnable {

    public final Bitmap bitmap;
    public final ImageLoadingInfo info;
    public final ImageLoaderEngine engine;
    public final LoadedFrom loadedFrom;

    public DisplayBitmapTask(Bitmap bitmap, ImageLoadingInfo info, ImageLoaderEngine engine, LoadedFrom loadedFrom) {
        this.bitmap = bitmap;
        this.info = info;
        this.engine = engine;
        this.loadedFrom = loadedFrom;
    }

    @Override
    public void run() {
        // The two %s placeholders take loadedFrom and then the URI, in that order.
        ImageLogger.d("Display image in ImageView (loaded from %s) [%s]", loadedFrom, info.uri);
        info.imageView.setImageBitmap(bitmap);
    }
}
