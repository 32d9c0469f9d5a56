package com.selvario.cxy;

import android.graphics.Bitmap;
import android.os.Handler;

import com.nostra13.universalimageloader.core.LoadAndDisplayImageTask;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public final class ImagePostProcessTask implements Runnable {

    public final ImageLoaderEngine engine;
    public final Bitmap sourceBitmap;
    public final ImageLoadingInfo displayInfo;
    public final Handler handler;

    public ImagePostProcessTask(ImageLoaderEngine engine, Bitmap sourceBitmap, ImageLoadingInfo displayInfo, Handler handler) {
        this.engine = engine;
        this.sourceBitmap = sourceBitmap;
        this.displayInfo = displayInfo;
        this.handler = handler;
    }

    @Override
    public void run() {
        ImageLogger.d("PostProcess image before displaying [%s]", displayInfo.uri);
        Bitmap processedBitmap = displayInfo.engine.processor.process(sourceBitmap);
        DisplayBitmapTask displayBitmapTask = new DisplayBitmapTask(processedBitmap, displayInfo, engine, LoadedFrom.MEMORY_CACHE);
        LoadAndDisplayImageTask.runTask(displayBitmapTask, displayInfo.engine.uiExecutor, handler, engine);
    }
}
