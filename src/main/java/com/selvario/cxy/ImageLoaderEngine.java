package com.selvario.cxy;

import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Where ImageLoader fetches (a background thread), how it post-processes, and whether it shows on the caller's thread.
 */
public class ImageLoaderEngine {

    public interface Processor {
        Bitmap process(Bitmap bitmap);
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Processor processor = bitmap -> bitmap;
    public boolean uiExecutor = false;
}
