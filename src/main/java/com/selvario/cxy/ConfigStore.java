/*
 * Wraps one named SharedPreferences file. Absent strings read back as empty, and writes are
 * applied in the background.
 */
package com.selvario.cxy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Online config values kept in SharedPreferences, and the time the config adds.
 */
public class ConfigStore {

    private final SharedPreferences prefs;

    public ConfigStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String load(String key) {
        return prefs.getString(key, "");
    }

    public void save(String key, String value) {
        // apply commits to memory at once, so a load right after save already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public void addTime(long duration) {
        // Starts from 0 when unset, so adding 30 and then 45 leaves 75.
        prefs.edit().putLong("time", prefs.getLong("time", 0) + duration).apply();
    }
}
