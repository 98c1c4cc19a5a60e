/*
 * Parses the page's JSON into a WebViewState2 and passes it to a listener set through setListener.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.bridge.model.WebViewState2;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResultHandler implements JsBridgeHandler {
  private ResultListener listener;

  public final void setListener(ResultListener listener) {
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
    // Checked before parsing, so with no listener nothing is parsed at all.
    if (listener != null) {
      WebViewState2 webPageState = new WebViewState2();
      try {
        // If parsing throws a JSONException, the listener call on the next line is skipped and the
        // error is only printed.
        webPageState.parseJson(new JSONObject(params));
        listener.onResult(webPageState);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
  }

  public interface ResultListener {
    void onResult(WebViewState2 webPageState);
  }
}
