/*
 * Reads an enabled flag from the page's JSON and hands it to the overridable onBooleanResult hook
 * on the UI thread.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public class BooleanHandler implements JsBridgeHandler {
  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
  }

  @Override
  public final void handleJsCall(final String params, @NonNull JsCallback callback) {
    // Parsing happens inside the posted Runnable, so it also runs on the UI thread, and the hook
    // is always called there.
    ThreadUtils.postOnUiThread(new Runnable() {
      @Override
      public final void run() {
        boolean result = false;
        try {
          BooleanParams booleanParams = new BooleanParams();
          booleanParams.parseJson(new JSONObject(params));
          result = booleanParams.enabled;
        } catch (Exception e) {
          // ignore
        }
        onBooleanResult(result);
      }
    });
  }

  /**
   * Empty by default; a subclass overrides it to use the flag.
   */
  public void onBooleanResult(boolean result) {
  }

  @KsJson
  public static class BooleanParams extends ResponseModel {
    public boolean enabled;
  }
}
