package com.ixvomex.same.walk;

import android.content.Context;

public final class NetworkHelper {
    private NetworkHelper() {
    }

    public static boolean isConnected(Context context) {
        return NetworkUtils.isConnected(context);
    }

    public static String getNetworkType(Context context) {
        return NetworkMonitor.getInstance().getNetworkType().label;
    }
}
