// Stand-in for the Pangle SDK's load request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    public final String codeId;

    public AdSlot(String codeId) {
        this.codeId = codeId;
    }
}
