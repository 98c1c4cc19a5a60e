package com.kwad.components.core.webview.jshandler;

import com.kwad.components.core.render.model.RenderInfo;
import com.kwad.components.core.webview.tk.TemplateLoader;
import com.kwad.sdk.core.webview.AdWebData;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import org.json.JSONObject;

/** Stand-in for the ad SDK's page-close bridge handler (not in the tree): the page asks to close, with a reason. */
public class PageCloseHandler implements JsBridgeHandler {
    public PageCloseHandler(AdWebData adWebData, RenderInfo renderInfo, TemplateLoader loader) {
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void handleJsCall(String data, JsCallback callback) {
        int reason;
        try {
            reason = new JSONObject(data).optInt("reason", 1);
        } catch (Exception e) {
            reason = 1;
        }
        onClose(reason);
    }

    public void onClose(int reason) {
    }

    @Override
    public void onDestroy() {
    }
}
