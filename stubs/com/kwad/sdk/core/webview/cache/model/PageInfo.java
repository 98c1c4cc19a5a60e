package com.kwad.sdk.core.webview.cache.model;

import org.json.JSONObject;

/**
 * Stand-in for the ad SDK's offline-package manifest entry (not in the tree): one resource's mime type, status and
 * response headers, read from the package's manifest JSON (the stand-in's own keys), plus where its file lies.
 */
public class PageInfo {
    public String host, filePath, mimeType;
    public int status = 200;
    public Headers headers = new Headers();

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        mimeType = json.optString("mimeType");
        status = json.optInt("status", 200);
        JSONObject h = json.optJSONObject("headers");
        if (h != null) {
            headers.accessControlOrigin = h.optString("accessControlOrigin");
            headers.cacheControl = h.optString("cacheControl");
            headers.lastModified = h.optString("lastModified");
        }
    }

    public static class Headers {
        public String accessControlOrigin = "", cacheControl = "", lastModified = "";
    }
}
