package com.kwad.sdk.core.webview.response;

import com.kwad.sdk.core.JsonModel;

/** Stand-in for the ad SDK's bridge result callback (not in the tree): a result pushed to the page. */
public interface BridgeCallback {
    void onResult(JsonModel data);
}
