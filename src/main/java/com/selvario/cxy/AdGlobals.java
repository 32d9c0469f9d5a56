/*
 * One shared holder that exposes the single ClickTracker instance as manager.
 */
package com.selvario.cxy;

import com.adsdk.core.ClickTracker;

public final class AdGlobals {

    public static final AdGlobals sdk = new AdGlobals();

    public final ClickTracker manager = ClickTracker.Holder.INSTANCE;
}
