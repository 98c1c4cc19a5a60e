package com.kwad.sdk.service.api;

/** Stand-in for the ad SDK's external-mode service (not in the tree): the SDK runs inside the app. */
public class ExternalInfoService {
    public boolean getIsExternal() {
        return false;
    }
}
