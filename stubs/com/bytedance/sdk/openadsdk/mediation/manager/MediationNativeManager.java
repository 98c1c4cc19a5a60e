// Stand-in for the GroMore mediation's view of a loaded native ad
// (com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager), which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationNativeManager {
    /** Whether the network renders the ad from its own template. */
    boolean isExpress();
}
