/*
 * Pushes a list of ad templates to the page under a decoded key. The list is wrapped in an
 * AdResultData and then in an AdDataHandler.AdData before JsPushHandler.sendToJs sends it.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.bridge.handler.JsPushHandler;
import com.kwad.components.core.webview.jshandler.AdDataHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ixvomex.same.walk.StringDecoder;

import java.util.List;

public final class AdTemplateJsHandler extends JsPushHandler {
  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  public final void sendTemplateList(@NonNull List<AdTemplate> adTemplateList) {
    AdResultData adResultData = new AdResultData();
    adResultData.setAdTemplateList(adTemplateList);
    // Each call builds a new result wrapper around the caller's list.
    super.sendToJs(new AdDataHandler.AdData(adResultData));
  }
}
