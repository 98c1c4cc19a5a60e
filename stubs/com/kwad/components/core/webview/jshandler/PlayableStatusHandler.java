package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.response.model.ResponseModel;

/** Stand-in for the ad SDK's playable-status holder (not in the tree): its listener and result model. */
public final class PlayableStatusHandler {
    public interface StatusListener {
        void onStatusChanged(JsStatusResult result);
    }

    /** A playable page's status. */
    public static class JsStatusResult extends ResponseModel {
        public int status;
    }
}
