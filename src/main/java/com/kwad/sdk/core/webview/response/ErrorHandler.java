/*
 * Fallback bridge handler that answers every call with error code -1 and a fixed message. It holds
 * no state and returns an empty key.
 */
package com.kwad.sdk.core.webview.response;

import androidx.annotation.NonNull;

import com.ixvomex.same.walk.StringDecoder;

public final class ErrorHandler implements BridgeHandler {


    @Override
    public void handleJsCall(String str, @NonNull CallBackFunction callback) {
        callback.onError(-1, StringDecoder.decode(""));
    }

    @Override
    public void onDestroy() {

    }

    @NonNull
    @Override
    public String getKey() {
        return "";
    }
}
