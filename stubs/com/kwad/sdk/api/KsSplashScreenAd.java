package com.kwad.sdk.api;

/** Stand-in for the ad SDK's public splash-screen ad (not in the tree): its listener's download-tip callbacks. */
public interface KsSplashScreenAd {
    interface SplashScreenAdInteractionListener {
        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();
    }
}
