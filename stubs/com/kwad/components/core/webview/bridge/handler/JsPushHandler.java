package com.kwad.components.core.webview.bridge.handler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

/**
 * Stand-in for the ad SDK's push handler base (not in the tree): the page registers a callback once, and native code
 * pushes models to it; a push before the page has registered is kept and sent when it does.
 */
public abstract class JsPushHandler implements JsBridgeHandler {
    private JsCallback callback;
    private JsonModel pending;

    @Override
    public void handleJsCall(String data, JsCallback callback) {
        this.callback = callback;
        if (pending != null) {
            callback.onSuccess(pending);
            pending = null;
        }
    }

    public void sendToJs(JsonModel model) {
        if (callback != null) {
            callback.onSuccess(model);
        } else {
            pending = model;
        }
    }

    @Override
    public void onDestroy() {
        callback = null;
        pending = null;
    }
}
