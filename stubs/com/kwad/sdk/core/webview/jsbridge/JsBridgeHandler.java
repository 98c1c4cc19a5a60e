package com.kwad.sdk.core.webview.jsbridge;

/** Stand-in for the ad SDK's JS-bridge handler contract (not in the tree): a page call by key, answered through the callback. */
public interface JsBridgeHandler {
    String getKey();

    void handleJsCall(String data, JsCallback callback);

    void onDestroy();
}
