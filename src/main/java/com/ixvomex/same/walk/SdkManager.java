package com.ixvomex.same.walk;

/** The SDK's state as the ad rules see it: the last saved state, or an inactive one before any was saved. */
public final class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public SdkState getConfig() {
        SdkState state = PrefsProvider.getSdkState();
        return state != null ? state : new SdkState(0);
    }
}
