package com.selvario.cxy;

import com.android.support.sdk.Gs;

public class CallbackResultRunnable implements Runnable {

    public final Gs.ConfigCallback callback;
    public final String value;

    public CallbackResultRunnable(Gs.ConfigCallback callback, String value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        callback.onResult(value);
    }

}
