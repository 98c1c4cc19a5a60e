/*
 * Pushes a ClientInfo model to the page under a decoded key. Its name field is a decoded string
 * set when the model is built, and each sendClientInfo call sends a fresh instance.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.bridge.handler.JsPushHandler;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.ixvomex.same.walk.StringDecoder;

public final class ClientInfoJsHandler extends JsPushHandler {
  @KsJson
  public static class ClientInfo extends ResponseModel {
    public String name = StringDecoder.decode("");
  }


  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendClientInfo() {
    super.sendToJs(new ClientInfo());
  }
}
