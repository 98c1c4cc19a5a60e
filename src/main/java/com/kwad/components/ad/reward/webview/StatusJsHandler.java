/*
 * Pushes a boolean status to the page under a decoded key, as the integer field of StatusParams.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.bridge.handler.JsPushHandler;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.ixvomex.same.walk.StringDecoder;

public final class StatusJsHandler extends JsPushHandler {

  @KsJson
  public static class StatusParams extends ResponseModel {
    public int status;
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendStatus(boolean status) {
    StatusParams statusParams = new StatusParams();
    // Encoded as 1 for true and 0 for false, so sendStatus(false) pushes status 0.
    statusParams.status = status ? 1 : 0;
    super.sendToJs(statusParams);
  }
}
