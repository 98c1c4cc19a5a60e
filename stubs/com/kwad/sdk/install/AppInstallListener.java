package com.kwad.sdk.install;

/** Stand-in for the ad SDK's app-install listener (not in the tree). */
public interface AppInstallListener {
    void onAppInstalled(String packageName);
}
