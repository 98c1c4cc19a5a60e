/*
 * Reads one integer from the page's JSON under a decoded key and passes it to the IntListener
 * given at construction.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5 -> native
 */
public final class IntParamHandler implements JsBridgeHandler {

  public interface IntListener {
    void onValue(int value);
  }

  private IntListener listener;

  public IntParamHandler(IntListener intListener) {
    this.listener = intListener;
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
    this.listener = null;
  }

  @Override
  public final void handleJsCall(String params, @NonNull JsCallback callback) {
    // With no listener, as after onDestroy, the call is dropped before any parsing.
    if (listener != null) {
      // Stays 0 when the JSON is malformed or the key is missing, so in both cases the listener is
      // still called, with 0.
      int intParam = 0;
      try {
        intParam = new JSONObject(params).optInt(StringDecoder.decode(""));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      listener.onValue(intParam);
    }
  }
}
