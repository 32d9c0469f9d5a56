package com.selvario.cxy;

import com.bytedance.sdk.openadsdk.TTAdNative;

/**
 * Load listener of a full-screen video, with the slot it was asked for.
 */
public abstract class BaseFullScreenLoader implements TTAdNative.FullScreenVideoAdListener {

    public String slotId;
}
