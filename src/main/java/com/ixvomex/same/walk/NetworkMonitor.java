package com.ixvomex.same.walk;

import android.net.NetworkCapabilities;

public final class NetworkMonitor {
    private static final NetworkMonitor INSTANCE = new NetworkMonitor();

    private NetworkMonitor() {
    }

    public static NetworkMonitor getInstance() {
        return INSTANCE;
    }

    public NetworkType getNetworkType() {
        NetworkCapabilities caps = NetworkUtils.capabilities(AppContextHolder.appContext());
        if (caps == null) {
            return NetworkType.NONE;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.Y;
        }
        return NetworkType.UNKNOWN;
    }
}
