/*
 * Answers each page call with the integer fixed at construction, wrapped in an IntValueModel and
 * returned through the callback's onSuccess. The call's params are ignored.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.bridge.model.IntValueModel;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

public final class IntValueHandler implements JsBridgeHandler {
  /**
   * Never changes after construction, so every call returns the same value.
   */
  private int value;

  public IntValueHandler(int value) {
    this.value = value;
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void handleJsCall(String params, @NonNull JsCallback callback) {
    IntValueModel info = new IntValueModel();
    info.value = value;
    callback.onSuccess(info);
  }
}
