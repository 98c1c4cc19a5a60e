package com.ixvomex.same.walk;

/** Whether the overlay (an InflatedFrameLayout laid over an activity while an ad shows) is on screen. */
public final class OverlayState {
    private static final OverlayState INSTANCE = new OverlayState();
    private int attached;

    private OverlayState() {
    }

    public static OverlayState getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return attached > 0;
    }

    void onAttached() {
        attached++;
    }

    void onDetached() {
        attached--;
    }
}
