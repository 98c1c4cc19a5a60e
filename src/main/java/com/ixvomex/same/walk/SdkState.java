package com.ixvomex.same.walk;

/** The data SDK's state for this install, as its server last set it: 1 when the SDK is active. */
public class SdkState {
    public final int state;

    public SdkState(int state) {
        this.state = state;
    }

    public boolean isEnabled() {
        return state == 1;
    }
}
