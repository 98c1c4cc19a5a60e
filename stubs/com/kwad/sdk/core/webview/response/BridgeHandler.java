package com.kwad.sdk.core.webview.response;

/**
 * Stand-in for the ad SDK's bridge handler contract (not in the tree). Its handlers answer through one of two callback
 * types, so it holds both forms of handleJsCall; each handler implements the one it uses, the other does nothing.
 */
public interface BridgeHandler {
    String getKey();

    default void handleJsCall(String data, BridgeCallback callback) {
    }

    default void handleJsCall(String data, CallBackFunction callback) {
    }

    void onDestroy();
}
