/*
 * Forwards playable status changes to the page. At construction it registers itself as a status
 * listener on the reward context's playable controller, each onStatusChanged result is pushed with
 * sendToJs, and onDestroy unregisters and drops the controller.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.playable.PlayableController;
import com.kwad.components.core.webview.bridge.handler.JsPushHandler;
import com.kwad.components.core.webview.jshandler.PlayableStatusHandler;
import com.ixvomex.same.walk.StringDecoder;

public final class PlayableJsHandler extends JsPushHandler implements PlayableStatusHandler.StatusListener {
  @Nullable
  private PlayableController playableController;

  public PlayableJsHandler(RewardCallerContext presenter) {
    // The presenter must be non-null; a null controller means no registration, and nothing is
    // pushed.
    this.playableController = presenter.playableController;
    if (playableController != null) {
      playableController.addListener(this);
    }
  }

  @Override
  public final void onStatusChanged(PlayableStatusHandler.JsStatusResult jsStatusResult) {
    super.sendToJs(jsStatusResult);
  }

  @NonNull
  @Override
  public final String getKey() {
    return StringDecoder.decode("");
  }

  @Override
  public final void onDestroy() {
    // super.onDestroy runs first, and then the listener is removed so the controller stops calling
    // into this handler.
    super.onDestroy();
    if (playableController != null) {
      playableController.removeListener(this);
      playableController = null;
    }
  }
}
