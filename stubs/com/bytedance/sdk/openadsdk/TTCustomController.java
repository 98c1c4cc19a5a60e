// Stand-in for the CSJ ad SDK's privacy switches (com.bytedance.sdk.openadsdk.TTCustomController), which no registry
// serves: the app overrides what it allows. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
