package com.kwad.sdk.service.a;

/** Stand-in for the ad SDK's obfuscated switch service (not in the tree): every server switch is off until set. */
public class h {
    public boolean xU() {
        return false;
    }

    public boolean xW() {
        return false;
    }

    public boolean yk() {
        return false;
    }

    public boolean yl() {
        return false;
    }
}
