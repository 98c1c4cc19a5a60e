package com.kwad.sdk.utils;

import android.content.res.Configuration;

import com.kwad.sdk.service.ServiceProvider;

/** Stand-in for the ad SDK's orientation helper (not in the tree): the SDK context's current orientation. */
public final class OrientationUtils {
    public static boolean isPortrait() {
        return ServiceProvider.getContext() == null
                || ServiceProvider.getContext().getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
