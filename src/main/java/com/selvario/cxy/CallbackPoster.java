package com.selvario.cxy;

import com.android.gs.mi.AdCallback;

/**
 * Hands a result to an ad callback on the main thread.
 */
public class CallbackPoster implements Runnable {

    public final AdCallback callback;
    public final int result;
    public final int source;

    public CallbackPoster(AdCallback callback, int result, int source) {
        this.callback = callback;
        this.result = result;
        this.source = source;
    }

    @Override
    public void run() {
        callback.result(result);
    }
}
