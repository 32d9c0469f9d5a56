package com.selvario.cxy;

/**
 * Switches from the online config.
 */
public class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    public boolean enabled = false;

    public static AdConfig get() {
        return INSTANCE;
    }
}
