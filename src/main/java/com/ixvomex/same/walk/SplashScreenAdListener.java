/*
 * Gives empty bodies to the three download-tips dialog callbacks and leaves the other interface
 * methods to subclasses.
 */
package com.ixvomex.same.walk;

import com.kwad.sdk.api.KsSplashScreenAd;

public abstract class SplashScreenAdListener
        implements KsSplashScreenAd.SplashScreenAdInteractionListener {
    @Override
    public void onDownloadTipsDialogShow() {
    }

    @Override
    public void onDownloadTipsDialogCancel() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }
}
