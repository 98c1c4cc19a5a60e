// Stand-in for the GroMore mediation SDK's native-ad manager (not served by any registry): whether the ad is express.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    boolean isExpress();
}
