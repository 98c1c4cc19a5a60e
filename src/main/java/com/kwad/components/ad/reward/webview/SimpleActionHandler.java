/*
 * Turns any page call on its decoded key into a no-argument onAction on the listener set through
 * setListener. The params and callback are ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

public final class SimpleActionHandler implements JsBridgeHandler {
  private SimpleActionListener listener;

  public final void setListener(SimpleActionListener listener) {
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
    // The listener is null before setListener and after onDestroy, and in that case the call is
    // dropped.
    if (listener != null) {
      listener.onAction();
    }
  }

  public interface SimpleActionListener {
    void onAction();
  }
}
