// Stand-in for the part of Universal Image Loader that the project calls (the library's own runTask takes
// its own engine type, not the project's): runs a display task now, or posts it on the given handler.
package com.nostra13.universalimageloader.core;

import android.os.Handler;

import com.selvario.cxy.ImageLoaderEngine;

public final class LoadAndDisplayImageTask {

    public static void runTask(Runnable task, boolean sync, Handler handler, ImageLoaderEngine engine) {
        if (sync || handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
