/*
 * Immutable bundle of one request's URL, target view and engine, passed from ImageLoader through
 * post-processing to display.
 */
package com.selvario.cxy;

import android.widget.ImageView;

public class ImageLoadingInfo {

    public final String uri;
    public final ImageView imageView;
    public final ImageLoaderEngine engine;

    public ImageLoadingInfo(String uri, ImageView imageView, ImageLoaderEngine engine) {
        this.uri = uri;
        this.imageView = imageView;
        this.engine = engine;
    }
}
