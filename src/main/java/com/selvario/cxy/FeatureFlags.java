package com.selvario.cxy;

public final class FeatureFlags {

    /** The small close button on the floating feed. */
    public static boolean active = false;

    public static boolean isActive() {
        return active;
    }
}
