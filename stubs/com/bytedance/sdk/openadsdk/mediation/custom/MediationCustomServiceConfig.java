// Stand-in for the GroMore mediation's settings of a custom network placement
// (com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig), which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;

    public MediationCustomServiceConfig(String adnNetworkSlotId) {
        this.adnNetworkSlotId = adnNetworkSlotId;
    }

    /** The placement id on the custom network. */
    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }
}
