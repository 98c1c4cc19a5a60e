/*
 * Closes the reward flow's dialog when the page sends a close request whose action matches a
 * decoded string. handleJsCall parses the JSON into CloseParams and checks only the action field.
 * The close itself is posted to the UI thread.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewCloseHandler implements JsBridgeHandler {
  @KsJson
  public static class CloseParams extends ResponseModel {
    public String action;
    public String elementId;
    public String payload;
  }

  private RewardCallerContext presenter;

  public WebViewCloseHandler(RewardCallerContext presenter) {
    this.presenter = presenter;
  }

  @Override
  @NonNull
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
    this.presenter = null;
  }

  @Override
  public final void handleJsCall(String params, @NonNull JsCallback callback) {
    try {
      CloseParams closeParams = new CloseParams();
      closeParams.parseJson(new JSONObject(params));
      // equals is called on the decoded string, so a null action does not match; any throwable
      // from parsing or matching is swallowed without a callback.
      if (StringDecoder.decode("").equals(closeParams.action)) {
        notifyCloseDialog();
      }
    } catch (Throwable ignore) {
    }
  }

  private void notifyCloseDialog() {
    ThreadUtils.postOnUiThread(new Runnable() {
      @Override
      public final void run() {
        // Checked when the Runnable runs, not when it is posted, so an onDestroy in between turns
        // the close into a no-op.
        if (presenter != null) {
          presenter.dialogController.closeDialog();
        }
      }
    });
  }
}
