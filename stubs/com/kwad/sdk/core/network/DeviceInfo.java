package com.kwad.sdk.core.network;

import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.AppVersions;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.StorageUtils;

/** Stand-in for the ad SDK's request-header device facts (not in the tree). */
public final class DeviceInfo {
    public static String getUserAgent() {
        return StorageUtils.getUserAgent();
    }

    public static String getAppVersion() {
        return ServiceProvider.getContext() == null ? "" : AppVersions.getAppVersion(ServiceProvider.getContext());
    }

    public static String getDeviceId() {
        return DeviceIdUtils.getDeviceId();
    }
}
