package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.bridge.handler.JsPushHandler;
import com.kwad.components.core.webview.bridge.model.WebViewState;
import com.kwad.sdk.core.response.model.ResponseModel;

/** Tells a card's page its lifecycle: shown (1), after shown (2), hidden (3), after hidden (4), resumed (5), paused (6). */
public final class JsHandler extends JsPushHandler {

    @Override
    public String getKey() {
        return "";
    }

    private void push(int state, boolean active) {
        WebViewState webViewState = new WebViewState();
        webViewState.state = state;
        webViewState.active = active;
        sendToJs(webViewState);
    }

    public void onShown() {
        push(1, true);
    }

    public void onShownAfter() {
        push(2, true);
    }

    public void onHidden() {
        push(3, false);
    }

    public void onHiddenAfter() {
        push(4, false);
    }

    public void onResumed() {
        push(5, true);
    }

    public void onPaused() {
        push(6, false);
    }

    @KsJson
    public static class JsHandlerInfo extends ResponseModel {
        public boolean enabled;
        public String handlerName;
        public int handlerType;
        public com.kwad.sdk.core.webview.bridge.model.WebViewConfigExtra extra;
    }
}
