/*
 * A lazily created, process-wide loader. display downloads and decodes the image on the engine's
 * single thread, then hands the bitmap to a post-process task together with the main-thread
 * handler.
 */
package com.selvario.cxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image from its URL on a background thread and shows it in a view.
 */
public class ImageLoader {

    private static ImageLoader instance;

    public final ImageLoaderEngine engine = new ImageLoaderEngine();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized ImageLoader with(Context context) {
        // Synchronized on the class, so concurrent first calls still create only one instance. The
        // context is not used.
        if (instance == null)
            instance = new ImageLoader();
        return instance;
    }

    public void display(ImageView imageView, String url) {
        engine.executor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // A stream that decodes to null is dropped without any log.
                if (bitmap != null)
                    new ImagePostProcessTask(engine, bitmap, new ImageLoadingInfo(url, imageView, engine), handler).run();
            } catch (Exception e) {
                ImageLogger.d("Image not loaded [%s]: %s", url, e);
            }
        });
    }
}
