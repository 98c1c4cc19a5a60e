/*
 * Pushes a RewardEventModel to the page under a decoded key, passing the caller's model directly
 * to JsPushHandler.sendToJs.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.bridge.handler.JsPushHandler;
import com.kwad.components.core.webview.bridge.model.RewardEventModel;
import com.ixvomex.same.walk.StringDecoder;

public final class RewardEventJsHandler extends JsPushHandler {
  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendEvent(RewardEventModel info) {
    super.sendToJs(info);
  }
}
