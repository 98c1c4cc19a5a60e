// Stand-in for the GroMore mediation's view of a reward ad
// (com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager), which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.manager;

public interface MediationRewardManager {
    /** The price of the ad being shown, in the mediation's unit as text. */
    String getShowEcpm();
}
