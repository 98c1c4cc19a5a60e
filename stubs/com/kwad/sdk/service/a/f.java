package com.kwad.sdk.service.a;

/** Stand-in for the ad SDK's obfuscated external-mode service (not in the tree): the SDK runs inside the app. */
public class f {
    public boolean getIsExternal() {
        return false;
    }
}
