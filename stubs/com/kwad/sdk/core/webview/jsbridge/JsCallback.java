package com.kwad.sdk.core.webview.jsbridge;

import com.kwad.sdk.core.JsonModel;

/** Stand-in for the ad SDK's JS-bridge answer (not in the tree): a handler's result or error back to the page. */
public interface JsCallback {
    void onSuccess(JsonModel data);

    void onError(int code, String msg);
}
