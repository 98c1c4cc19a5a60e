/*
 * Parses a JSON request string from the web page into a DataRequest, sends it through a new
 * WebCardDataLoader and relays the loader's success or error to the bridge callback. The callback
 * is held in a field so that the asynchronous loader result can still reach it. After onDestroy
 * clears that field, later results are dropped by the null checks.
 */
package com.kwad.sdk.core.webview.handler;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.kwad.sdk.core.webview.request.WebCardDataLoader;
import com.kwad.sdk.core.webview.request.WebCardGetDataResponse;
import com.kwad.sdk.core.webview.response.BridgeHandler;
import com.kwad.sdk.core.webview.response.CallBackFunction;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class GetDataHandler implements BridgeHandler {
    /**
     * Each handleJsCall overwrites this field, so a response to an earlier request is delivered to
     * the callback of the most recent call.
     */
    private CallBackFunction callback;


    @Override
    public void handleJsCall(String str, @NonNull CallBackFunction callback) {
        this.callback = callback;
        DataRequest request = new DataRequest();
        try {
            // The JSONObject constructor throws on malformed input before any request is sent.
            // parseJson fills url, method and params.
            request.parseJson(new JSONObject(str));
            sendRequest(request);
        } catch (JSONException e) {
            if (this.callback != null) {
                // Parse failures are reported with code -1, and the stack trace is only logged.
                this.callback.onError(-1, StringDecoder.decode(""));
            }
            Logger.printStackTraceOnly(e);
        }
    }

    @NonNull
    @Override
    public String getKey() {
        return StringDecoder.decode("");
    }

    @Override
    public void onDestroy() {
        callback = null;
    }

    private void sendRequest(DataRequest request) {
        // A new loader is created for every request, so no loader state is shared between calls.
        WebCardDataLoader sdkServerApi = new WebCardDataLoader();
        sdkServerApi.request(request, new WebCardDataLoader.Callback() {
            @Override
            public void onSuccess(@NonNull WebCardGetDataResponse response) {
                // This check covers the case where onDestroy ran before the response arrived.
                if (GetDataHandler.this.callback != null) {
                    GetDataHandler.this.callback.onSuccess(response);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (GetDataHandler.this.callback != null) {
                    GetDataHandler.this.callback.onError(code, msg);
                }
            }
        });
    }

    @KsJson
    public static final class DataRequest extends ResponseModel implements JsonModel {

        public String url;
        public String method;
        public String params;
    }
}
