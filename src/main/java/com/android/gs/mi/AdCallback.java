package com.android.gs.mi;

/**
 * Receives ad results: 1 shown, 2 closed, 3 failed, 4 clicked, 5 video complete, 6 first trigger, 8 ended.
 */
public abstract class AdCallback {

    public abstract void result(int result);
}
