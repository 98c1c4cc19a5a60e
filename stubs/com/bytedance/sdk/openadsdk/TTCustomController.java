// Stand-in for the CSJ/GroMore ad SDK's privacy controller (not served by any registry); the app overrides what it allows.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseLocation() {
        return true;
    }
}
