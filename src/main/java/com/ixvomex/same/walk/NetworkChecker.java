package com.ixvomex.same.walk;

public final class NetworkChecker {
    private NetworkChecker() {
    }

    public static boolean isConnected() {
        return NetworkUtils.isConnected(AppContextHolder.appContext());
    }
}
