package com.kwad.sdk.service.api;

/** Stand-in for the ad SDK's server-config service (not in the tree): the defaults of a config that never arrived. */
public class ConfigService {
    public boolean isIpDirectEnabled() {
        return false;
    }

    public boolean isOtherIpProbeEnabled() {
        return false;
    }

    public int getIpProbeTimeout() {
        return 200;
    }

    public String getErrorFilterConfig() {
        return "";
    }

    public double getCurrentValue() {
        return 0;
    }

    public boolean hasFlag(long flag) {
        return false;
    }
}
