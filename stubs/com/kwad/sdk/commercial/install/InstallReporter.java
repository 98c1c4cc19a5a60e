package com.kwad.sdk.commercial.install;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's install reporter (not in the tree): logs each result. */
public final class InstallReporter {
    public static void reportInstallSuccess(AdTemplate adTemplate) {
        Logger.d("InstallReporter", "installSuccess");
    }

    public static void reportInstallFailed(AdTemplate adTemplate, int code, String msg) {
        Logger.d("InstallReporter", "installFailed " + code + " " + msg);
    }
}
