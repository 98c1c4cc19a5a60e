/*
 * A JS bridge handler under a decoded key that runs the overridable onEvent hook on each page call
 * and ignores the params and callback. onDestroy only clears the listener field.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

public class BaseEventHandler implements JsBridgeHandler {
  private EventListener listener;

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
    onEvent();
  }

  /**
   * Empty by default; a subclass overrides it to react.
   */
  public void onEvent() {
  }

  public interface EventListener {
  }
}
