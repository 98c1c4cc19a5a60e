/*
 * Handles ad actions from a web card in the reward flow, adding a delayed close path and
 * play-duration reporting on top of AdActionHandler. handleAction first lets tryHandleAction claim
 * an action of type 140 whose raw JSON holds 18 under a decoded key, but only when delayed close
 * is enabled in config. A claimed action schedules handleClose on the reward context 1500 ms
 * later, and every other action goes to the superclass. buildReportParams takes play duration from
 * the context's play module, or from the constructor's fallback once the context is gone.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.titlebar.WebCardReporter;
import com.kwad.components.core.webview.jshandler.AdActionHandler;
import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebBridgeContext;
import com.kwad.sdk.utils.ThreadUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ActionJsHandler extends AdActionHandler {

  private String sourceKey;
  /**
   * Weak, so this handler does not keep the reward context alive; it stays null when the
   * constructor got no context, and each use checks both the reference and its target.
   */
  private WeakReference<RewardCallerContext> presenterRef;
  /**
   * Only a positive value is ever reported; zero or a negative value leaves the play duration
   * unset.
   */
  private long fallbackDuration = -1;

  public ActionJsHandler(RewardCallerContext presenter, String sourceKey, long fallbackDuration, WebBridgeContext jsBridgeContext) {
    super(jsBridgeContext);
    this.sourceKey = sourceKey;
    this.fallbackDuration = fallbackDuration;
    if (presenter != null) {
      this.presenterRef = new WeakReference<>(presenter);
    }
  }

  private static boolean isCloseAction(String actionJsonString) {
    try {
      // Malformed JSON counts as not a close action; a missing key gives optInt's 0, which is also
      // false.
      JSONObject jsonObject = new JSONObject(actionJsonString);
      int actionType = jsonObject.optInt(StringDecoder.decode(""));
      if (actionType == 18) {
        return true;
      }
    } catch (Exception e) {
      // ignore
    }
    return false;
  }

  @Override
  public final void reportAction(boolean isMonitor, AdTemplate adTemplate,
                      @Nullable JSONObject params, @Nullable ReportParams impReportInfo) {
    // The params argument is not forwarded; the reporter receives null in its place along with the
    // template and report info.
    WebCardReporter.report(isMonitor, adTemplate, null, impReportInfo);
  }

  // A close action is handed to the reward page on the UI thread after a delay.
  private boolean tryHandleAction(AdActionHandler.ActionData actionData) {
    if (actionData.getActionType() == 140 && ConfigDomains.isDelayedCloseEnabled()) {
      boolean isCloseAction = isCloseAction(actionData.getRawData());
      if (isCloseAction) {
        // The target is read once and captured by the Runnable, so the context stays strongly held
        // until the delayed call runs.
        if (presenterRef != null && presenterRef.get() != null) {
          final RewardCallerContext presenter = presenterRef.get();
          // The close runs 1500 ms later on the UI thread; returning true keeps the superclass
          // from also handling this action.
          ThreadUtils.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
              presenter.handleClose(sourceKey);
            }
          }, 1500);
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final void handleAction(@NonNull AdActionHandler.ActionData actionData) {
    // Only actions the delayed-close path did not claim fall through to the default handling.
    if (!tryHandleAction(actionData)) {
      super.handleAction(actionData);
    }
  }

  @Override
  public final void buildReportParams(ReportParams impReportInfo) {
    super.buildReportParams(impReportInfo);
    // A reachable context takes priority, so with a fallback of 3000 its play module's duration is
    // still used; the fallback applies only after the context is gone.
    if (presenterRef != null && presenterRef.get() != null) {
      impReportInfo.setPlayDuration(presenterRef.get().playModule.getPlayDuration());
    } else {
      if (fallbackDuration > 0) {
        impReportInfo.setPlayDuration(fallbackDuration);
      }
    }
  }
}
