package com.kwad.sdk.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.kwad.sdk.core.oaid.OaidManager;
import com.kwad.sdk.service.ServiceProvider;

/** Stand-in for the ad SDK's device ids (not in the tree): android id, operator, the OAID that OaidManager keeps; no IMSI without permission. */
public final class DeviceIdUtils {
    public static String getAndroidId(Context context) {
        return context == null ? "" : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceId() {
        return getAndroidId(ServiceProvider.getContext());
    }

    public static String getOaid() {
        return ServiceProvider.getContext() == null ? "" : OaidManager.getOaid(ServiceProvider.getContext());
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getNetworkName(Context context) {
        TelephonyManager tm = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? "" : tm.getNetworkOperatorName();
    }
}
