package com.kwad.sdk.core.network.okhttp.download;

/** Stand-in for the ad SDK's download result (not in the tree): why a download failed. */
public class DownloadResult {
    public String msg = "";
}
