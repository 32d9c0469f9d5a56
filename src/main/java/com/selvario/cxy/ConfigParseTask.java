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
                JSONObject json = new JSONObject(this.json);
                int enable = json.optInt(StringCodec.decode(new byte[]{}, new byte[]{}), 0) == 1 ? 1 : 0;
                // The second flag falls back to the first one when it is absent
                if (json.optInt(StringCodec.decode(new byte[]{}, new byte[]{}), enable) == 1) {
                    long duration = json.optLong(StringCodec.decode(new byte[]{}, new byte[]{}), 0);
                    if (duration > 0) {
                        wrapper.adManager.timeTracker.addTime(duration);
                    }
                    json.remove(StringCodec.decode(new byte[]{}, new byte[]{}));
                    json.remove(StringCodec.decode(new byte[]{}, new byte[]{}));
                    wrapper.adManager.timeTracker.save(wrapper.key, json.toString());
                } else {
                    wrapper.adManager.configStore.save(wrapper.key, this.json);
                }
            }
        } catch (Throwable t) {
        }
    }

}
