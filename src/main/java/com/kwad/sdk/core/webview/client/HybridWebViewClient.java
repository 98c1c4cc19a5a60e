/*
 * Routes WebView resource requests through PageLoadTracker when hybrid loading is allowed both per
 * client and globally through ConfigDomains. When the tracker returns null, it falls back to the
 * default WebViewClient behaviour. Both shouldInterceptRequest overloads follow the same path: the
 * String form serves older API levels and the WebResourceRequest form serves API 21 and above.
 */
package com.kwad.sdk.core.webview.client;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.cache.PageLoadTracker;
import com.ixvomex.same.walk.StringDecoder;

public class HybridWebViewClient extends WebViewClient {
    /**
     * Per-client switch set through setNeedHybridLoad. It must be true, and ConfigDomains must
     * enable hybrid loading, for requests to reach PageLoadTracker.
     */
    private boolean needHybridLoad = true;
    /**
     * Passed with each URL to PageLoadTracker, and used by AdWebViewClient as its LoadReporter
     * key; it stays empty until setUniqueId assigns it.
     */
    public String mUniqueId = "";

    public final void setNeedHybridLoad(boolean needHybridLoad) {
        this.needHybridLoad = needHybridLoad;
    }

    @Override // android.webkit.WebViewClient
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        WebResourceResponse response;
        if (this.needHybridLoad && ConfigDomains.isHybridLoadEnabled()) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + url);
            response = PageLoadTracker.getInstance().loadResource(url, this.mUniqueId);
            // A null from the tracker falls back to the superclass, so the request is still served
            // the default way.
            if (response == null) {
                return super.shouldInterceptRequest(webView, url);
            }
        } else {
            response = super.shouldInterceptRequest(webView, url);
        }
        return response;
    }

    @Override // android.webkit.WebViewClient
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        WebResourceResponse response;
        if (this.needHybridLoad && ConfigDomains.isHybridLoadEnabled()) {
            // The request's Uri is turned into a string so both overloads query the tracker with
            // the same kind of key.
            String uri = webResourceRequest.getUrl().toString();
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + uri);
            response = PageLoadTracker.getInstance().loadResource(uri, this.mUniqueId);
            if (response == null) {
                return super.shouldInterceptRequest(webView, webResourceRequest);
            }
        } else {
            response = super.shouldInterceptRequest(webView, webResourceRequest);
        }
        return response;
    }
}
