/*
 * Six mutable static ad position ids, empty until assigned. Loaders read them at request time, so
 * they must be set before any ad loads.
 */
package com.android.mi;

/**
 * Ad position ids, assigned by GameSdk.initialization.
 */
public class Constans {

    public static String SPLASH_POSITION_ID = "";
    public static String DEFAULT_BANNER_POSITION_ID = "";
    public static String SUPPLY_BANNER_POSITION_ID = "";
    public static String DEFAULT_INTERSTIAL_POSITION_ID = "";
    public static String SUPPLY_INTERSTIAL_POSITION_ID = "";
    public static String DEFAULT_RewardVideo_POSITION_ID = "";
}
