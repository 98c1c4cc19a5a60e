package com.kwad.sdk.install.tips;

/** Stand-in for the ad SDK's install-tips scheduler (not in the tree): no further tips are queued here, so a dismissal ends it. */
public final class InstallTipsManager {
    private static final InstallTipsManager INSTANCE = new InstallTipsManager();

    public static InstallTipsManager getInstance() {
        return INSTANCE;
    }

    public void onDismiss() {
    }
}
