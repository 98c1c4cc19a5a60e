package com.kwad.components.core.webview.jshandler;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdResultData;

import org.json.JSONObject;

/** Stand-in for the ad SDK's ad-data bridge payload holder (not in the tree). */
public final class AdDataHandler {
    /** The ads sent to the page, as the load response JSON. */
    public static class AdData implements JsonModel {
        private final AdResultData data;

        public AdData(AdResultData data) {
            this.data = data;
        }

        @Override
        public void parseJson(JSONObject json) {
            data.parseJson(json);
        }

        @Override
        public JSONObject toJson() {
            return data.toJson();
        }
    }
}
