/*
 * Opens an ad page when the page calls this bridge handler. The params are parsed into
 * LaunchParams, and showLanding chooses between the reward flow's landing handling and launching
 * the ad web view activity. The context, template and reward context are captured at construction
 * and cleared by onDestroy.
 */
package com.kwad.components.ad.reward.webview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardEndActions;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.base.ResponseModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class AdWebViewLaunchHandler implements JsBridgeHandler {
  @KsJson
  public static class LaunchParams extends ResponseModel {
    public boolean showLanding;
  }

  private Context mContext;
  private AdTemplate mAdTemplate;
  private RewardCallerContext presenter;

  public AdWebViewLaunchHandler(Context context, RewardCallerContext presenter) {
    mContext = context;
    // The template is read from the presenter here, so a null presenter throws at construction.
    mAdTemplate = presenter.mAdTemplate;
    this.presenter = presenter;
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
    this.presenter = null;
    this.mContext = null;
    this.mAdTemplate = null;
  }

  @Override
  public final void handleJsCall(String params, @NonNull JsCallback callback) {
    // Malformed JSON or any failure while opening the page is only logged, and nothing is reported
    // back through the callback.
    try {
      JSONObject jsonObject = new JSONObject(params);
      LaunchParams launchParams = new LaunchParams();
      launchParams.parseJson(jsonObject);
      openPage(launchParams);
    } catch (Exception e) {
      Logger.printStackTraceOnly(e);
    }
  }

  private void openPage(LaunchParams launchParams) {
    // After onDestroy both branches receive null arguments, because the fields are cleared there.
    if (launchParams.showLanding) {
      RewardEndActions.handleLanding(presenter);
    } else {
      AdWebViewActivityProxy.launch(mContext, mAdTemplate);
    }
  }
}
