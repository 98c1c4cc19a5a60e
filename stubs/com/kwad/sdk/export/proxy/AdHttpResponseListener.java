package com.kwad.sdk.export.proxy;

/** Stand-in for the ad SDK's download progress contract (not in the tree): true from onProgress stops the download. */
public interface AdHttpResponseListener {
    void onStart();

    boolean onProgress(long done, long total);
}
