package com.kwad.sdk.components;

import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the ad SDK's page bridge registry (not in the tree): the handlers a card's page can call. */
public class PageComponents {
    private final List<JsBridgeHandler> handlers = new CopyOnWriteArrayList<>();

    public void addHandler(JsBridgeHandler handler) {
        handlers.add(handler);
    }

    public List<JsBridgeHandler> getHandlers() {
        return handlers;
    }

    public void clear() {
        for (JsBridgeHandler handler : handlers) {
            handler.onDestroy();
        }
        handlers.clear();
    }
}
