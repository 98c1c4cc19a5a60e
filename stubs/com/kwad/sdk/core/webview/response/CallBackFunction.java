package com.kwad.sdk.core.webview.response;

import com.kwad.sdk.core.JsonModel;

/** Stand-in for the ad SDK's bridge answer callback (not in the tree): success or error back to the page. */
public interface CallBackFunction {
    void onSuccess(JsonModel data);

    void onError(int code, String msg);
}
