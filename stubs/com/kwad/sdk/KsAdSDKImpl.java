package com.kwad.sdk;

/** Stand-in for the ad SDK's entry object (not in the tree): its version, as DeviceInfoHandler writes it (3035300). */
public final class KsAdSDKImpl {
    private static final KsAdSDKImpl INSTANCE = new KsAdSDKImpl();

    public static KsAdSDKImpl get() {
        return INSTANCE;
    }

    public String getSDKVersion() {
        return "3.3.53";
    }
}
