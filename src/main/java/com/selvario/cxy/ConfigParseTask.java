package com.selvario.cxy;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigParseTask implements Runnable {

    public final ConfigCallbackWrapper wrapper;
    public final String json;

    public ConfigParseTask(ConfigCallbackWrapper wrapper, String json) {
        this.wrapper = wrapper;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONObject config = new JSONObject(json);
                int enable = config.optInt(StringCodec.decode(new byte[]{}, new byte[]{}), 0) == 1 ? 1 : 0;
                // The second flag falls back to the first one when it is absent
                if (config.optInt(StringCodec.decode(new byte[]{}, new byte[]{}), enable) == 1) {
                    long duration = config.optLong(StringCodec.decode(new byte[]{}, new byte[]{}), 0);
                    if (duration > 0) {
                        wrapper.adManager.timeTracker.addTime(duration);
                    }
                    config.remove(StringCodec.decode(new byte[]{}, new byte[]{}));
                    config.remove(StringCodec.decode(new byte[]{}, new byte[]{}));
                    wrapper.adManager.timeTracker.save(wrapper.key, config.toString());
                } else {
                    wrapper.adManager.configStore.save(wrapper.key, json);
                }
            }
        } catch (Throwable t) {
        }
    }

}
