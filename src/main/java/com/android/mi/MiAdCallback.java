package com.android.mi;

/**
 * Result of a reward video: watched to the end, or not.
 */
public interface MiAdCallback {

    void onFailed();

    void onSuccess();
}
