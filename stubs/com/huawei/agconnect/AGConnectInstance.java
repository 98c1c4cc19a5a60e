package com.huawei.agconnect;

import android.content.Context;

/** Stand-in for Huawei's AppGallery Connect core (not served): the app only initializes it, once. */
public final class AGConnectInstance {
    private static volatile AGConnectInstance instance;

    private AGConnectInstance() {
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new AGConnectInstance();
        }
    }
}
