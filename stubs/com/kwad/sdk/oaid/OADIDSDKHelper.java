package com.kwad.sdk.oaid;

import android.content.Context;

/** Stand-in for the ad SDK's wrapper of the device makers' OAID SDK (not in the tree, and that SDK is not had): unsupported here. */
public final class OADIDSDKHelper {
    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

    public static boolean isSupport() {
        return false;
    }

    public static void getOAId(Context context, OaidCallback callback) {
    }
}
