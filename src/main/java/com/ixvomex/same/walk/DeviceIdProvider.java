package com.ixvomex.same.walk;

import androidx.annotation.Nullable;

import com.milavia.openid.sdk.FunOpenIDSdk;

public class DeviceIdProvider implements AdSettings {

    @Nullable
    @Override
    public String getInstaller() {
        return FunOpenIDSdk.getInstaller(EventTracker2.appContext);
    }

    @Nullable
    @Override
    public String getAndroidId() {
        return FunOpenIDSdk.getAndroidId(EventTracker2.appContext);
    }

    @Nullable
    @Override
    public String getMac() {
        return FunOpenIDSdk.getMAC(EventTracker2.appContext);
    }

    @Nullable
    @Override
    public String getImei() {
        return FunOpenIDSdk.getImei(EventTracker2.appContext);
    }

}
