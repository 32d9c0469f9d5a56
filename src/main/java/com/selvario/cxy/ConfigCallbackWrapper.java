package com.selvario.cxy;

import android.text.TextUtils;

import com.android.support.sdk.Gs;

public class ConfigCallbackWrapper implements Gs.ConfigCallback {

    public final AdManager adManager;
    public final Gs.ConfigCallback callback;
    public final String key;

    public ConfigCallbackWrapper(AdManager adManager, Gs.ConfigCallback callback, String key) {
        this.adManager = adManager;
        this.callback = callback;
        this.key = key;
    }

    @Override
    public void onResult(String value) {
        if (callback != null) {
            String result = TextUtils.isEmpty(value) ? adManager.configStore.load(key) : value;
            callback.onResult(result);
        }
        adManager.executor.execute(new ConfigParseTask(this, value));
    }

}
