package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.report.ReportParams;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebBridgeContext;
import com.kwad.sdk.core.webview.jsbridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.jsbridge.JsCallback;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's web-card action handler (not in the tree): the page's action JSON becomes an ActionData;
 * its default handling reports the action with the parameters that buildReportParams fills.
 */
public class AdActionHandler implements JsBridgeHandler {
    protected final WebBridgeContext bridgeContext;

    public AdActionHandler(WebBridgeContext bridgeContext) {
        this.bridgeContext = bridgeContext;
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public void handleJsCall(String data, JsCallback callback) {
        handleAction(new ActionData(data));
    }

    public void handleAction(ActionData actionData) {
        ReportParams params = new ReportParams();
        buildReportParams(params);
        reportAction(false, bridgeContext == null ? null : bridgeContext.mAdTemplate, actionData.json, params);
    }

    public void buildReportParams(ReportParams params) {
    }

    public void reportAction(boolean isMonitor, AdTemplate adTemplate, JSONObject params, ReportParams reportParams) {
    }

    @Override
    public void onDestroy() {
    }

    /** One action from the page: its type and raw JSON. */
    public static class ActionData {
        private final String rawData;
        private final JSONObject json;

        public ActionData(String rawData) {
            this.rawData = rawData;
            JSONObject parsed;
            try {
                parsed = new JSONObject(rawData);
            } catch (Exception e) {
                parsed = new JSONObject();
            }
            json = parsed;
        }

        public int getActionType() {
            return json.optInt("actionType");
        }

        public String getRawData() {
            return rawData;
        }
    }
}
