package com.kwad.sdk.export.proxy;

/** Stand-in for the ad SDK's download progress helper (not in the tree): tells the listener, if any. */
public final class AdHttpResponseHelper {
    public static void notifyResponseStart(AdHttpResponseListener listener) {
        if (listener != null) {
            listener.onStart();
        }
    }

    public static boolean notifyResponseProgress(AdHttpResponseListener listener, long done, long total) {
        return listener != null && listener.onProgress(done, total);
    }
}
