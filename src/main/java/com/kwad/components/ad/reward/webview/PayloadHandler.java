/*
 * Parses the page's JSON into a ToggleInfo and hands it to a listener set through setListener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.bridge.model.ToggleInfo;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * h5 -> native
 */
public final class PayloadHandler implements JsBridgeHandler {
  /**
   * Null until setListener is called and again after onDestroy; while it is null, calls are still
   * parsed but the result is dropped.
   */
  private PayloadListener listener;

  public final void setListener(PayloadListener listener) {
    this.listener = listener;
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
    // A JSONException skips the listener entirely, so the listener only ever sees successfully
    // parsed data.
    try {
      ToggleInfo info = new ToggleInfo();
      info.parseJson(new JSONObject(params));
      if (listener != null) {
        listener.onResult(info);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public interface PayloadListener {
    void onResult(ToggleInfo toggleInfo);
  }
}
