package com.android.support.sdk;

public class Gs {

    /** Receives the online config, or the cached one when there is no answer. */
    public interface ConfigCallback {
        void onResult(String value);
    }
}
