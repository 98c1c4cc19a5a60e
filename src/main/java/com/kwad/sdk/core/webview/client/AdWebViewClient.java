/*
 * WebViewClient for ad pages that relays page lifecycle events to listeners held in a ClientConfig
 * and records load stats under mUniqueId through LoadReporter. It also decides which navigations
 * the WebView may follow. shouldOverrideUrlLoading blocks navigation when no config is set or its
 * time window has passed. Otherwise it hands the URL to handleUrlScheme, which either lets the
 * page load, launches an Intent, or opens a deep link and reports the outcome. setClientConfig
 * must be called before navigation for this routing to apply, and it also pushes the hybrid-load
 * flag down to HybridWebViewClient's request interception.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.report.AdReportManager;
import com.kwad.sdk.core.report.ReportData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.stats.LoadReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.DeepLinkHandler;
import com.ixvomex.same.walk.StringDecoder;

public class AdWebViewClient extends HybridWebViewClient {
    private ClientConfig mClientConfig;

    /**
     * Mutable bundle of per-page options and callbacks whose setters return this for chaining,
     * except setStartTime, which returns nothing. By default loading is shown, deep links are
     * handled, hybrid load is on, the timeout is off with a 600 ms window, and no start time is
     * set.
     */
    public static final class ClientConfig {
        private AdTemplate mAdTemplate;
        private ReportData.AdReportInfo mClientParams;
        private final Context mContext;
        private boolean mForceLoad;
        private boolean mHandleDeepLink;
        private boolean mNeedHybridLoad;
        private KsAdWebView.PageStatusListener mPageStatusListener;
        private KsAdWebView.ResultListener mResultListener;
        private boolean mShowLoading;
        /**
         * Epoch milliseconds compared against System.currentTimeMillis; 0 means unset, which fails
         * the time check whenever the timeout is enabled.
         */
        private long mStartTime;
        private KsAdWebView.StatusListener mStatusListener;
        private boolean mTimeoutEnabled;
        /**
         * Width of the navigation window measured from mStartTime; it stays at 600 ms because
         * nothing in ClientConfig changes it.
         */
        private long mTimeoutMillis;

        public ClientConfig(Context context) {
            this.mShowLoading = true;
            this.mHandleDeepLink = true;
            this.mNeedHybridLoad = true;
            this.mTimeoutEnabled = false;
            this.mTimeoutMillis = 600L;
            this.mStartTime = 0L;
            this.mContext = context;
        }

        private boolean isTimeoutEnabled() {
            return this.mTimeoutEnabled;
        }

        public final ClientConfig setAdTemplate(AdTemplate adTemplate) {
            this.mAdTemplate = adTemplate;
            return this;
        }

        public final ClientConfig setClientParams(ReportData.AdReportInfo adReportInfo) {
            this.mClientParams = adReportInfo;
            return this;
        }

        public final ClientConfig setHandleDeepLink(boolean handleDeepLink) {
            this.mHandleDeepLink = handleDeepLink;
            return this;
        }

        public final ClientConfig setPageStatusListener(KsAdWebView.PageStatusListener listener) {
            this.mPageStatusListener = listener;
            return this;
        }

        public final ClientConfig setResultListener(KsAdWebView.ResultListener listener) {
            this.mResultListener = listener;
            return this;
        }

        public final ClientConfig setShowLoading(boolean showLoading) {
            this.mShowLoading = showLoading;
            return this;
        }

        public final void setStartTime(long startTime) {
            this.mStartTime = startTime;
        }

        public final ClientConfig setStatusListener(KsAdWebView.StatusListener listener) {
            this.mStatusListener = listener;
            return this;
        }

        public final ClientConfig enableForceLoad(boolean enabled) {
            this.mForceLoad = enabled;
            return this;
        }

        public final ClientConfig enableTimeout(boolean enabled) {
            this.mTimeoutEnabled = enabled;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }

        public final ReportData.AdReportInfo getClientParams() {
            return this.mClientParams;
        }

        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageStatusListener getPageStatusListener() {
            return this.mPageStatusListener;
        }

        public final KsAdWebView.ResultListener getResultListener() {
            return this.mResultListener;
        }

        public final KsAdWebView.StatusListener getStatusListener() {
            return this.mStatusListener;
        }

        public final boolean isForceLoad() {
            return this.mForceLoad;
        }

        public final boolean isHandleDeepLink() {
            return this.mHandleDeepLink;
        }

        public final boolean isNeedHybridLoad() {
            return this.mNeedHybridLoad;
        }

        public final boolean isShowLoading() {
            return this.mShowLoading;
        }

        /**
         * With the timeout off, every navigation counts as in time. With it on, a start of 1000
         * and a now of 1500 gives 500, which is within 600 and passes; a now of 1700 gives 700 and
         * fails. An unset start of 0 always fails.
         */
        public final boolean isWithinTimeLimit() {
            if (isTimeoutEnabled()) {
                long currentTimeMillis = System.currentTimeMillis();
                long startTime = this.mStartTime;
                return startTime > 0 && currentTimeMillis - startTime <= this.mTimeoutMillis;
            }
            return true;
        }
    }

    /**
     * Returns true when the URL has been consumed here and the WebView must not load it, and false
     * to let the WebView load it normally.
     */
    private boolean handleUrlScheme(String url) {
        int result;
        try {
            // URLs with either of these two prefixes are left to the WebView without further
            // checks.
            if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
                return false;
            }
            if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
                // These two prefixes become an Intent built from the decoded action and the parsed
                // URL. True is returned even when there is no config and nothing was launched.
                Intent intent = new Intent(StringDecoder.decode(""), Uri.parse(url));
                ClientConfig clientConfig = this.mClientConfig;
                if (clientConfig != null) {
                    clientConfig.getContext().startActivity(intent);
                }
                return true;
            }
            ClientConfig clientConfig2 = this.mClientConfig;
            if (clientConfig2 != null && clientConfig2.isHandleDeepLink()) {
                // Result 1 counts as success. Any other value fires onFailed, but only -1 is also
                // reported as a failure, so other codes never reach the failure report.
                result = ServiceProvider.get(DeepLinkHandler.class).openDeepLink(this.mClientConfig.getContext(), url);
                if (result == 1) {
                    if (this.mClientConfig.getResultListener() != null) {
                        this.mClientConfig.getResultListener().onSuccess();
                    }
                    AdReportManager.reportSuccess(this.mClientConfig.getAdTemplate(), "", 2, null);
                } else {
                    if (this.mClientConfig.getResultListener() != null) {
                        this.mClientConfig.getResultListener().onFailed();
                    }
                    if (result == -1) {
                        AdReportManager.reportFailure(this.mClientConfig.getAdTemplate(), "", 2, null);
                    }
                }
                // Consumed whatever the deep link outcome, so the WebView never loads a URL that
                // was handed to the handler.
                return true;
            }
            return false;
        } catch (Exception e) {
            Logger.printStackTrace(e);
            return false;
        }
    }

    /**
     * Key under which LoadReporter stats and HybridWebViewClient resource lookups are grouped; it
     * starts as an empty string.
     */
    public final void setUniqueId(String uniqueId) {
        this.mUniqueId = uniqueId;
    }

    public final ClientConfig getClientConfig() {
        return this.mClientConfig;
    }

    @Override // android.webkit.WebViewClient
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        // The stat is recorded before the listener check, so it is kept even when no config is
        // set.
        LoadReporter.putStatValue(this.mUniqueId, StringDecoder.decode(""));
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig == null || clientConfig.getPageStatusListener() == null) {
            return;
        }
        this.mClientConfig.getPageStatusListener().onPageFinished();
    }

    @Override // android.webkit.WebViewClient
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        LoadReporter.putStatValue(this.mUniqueId, StringDecoder.decode(""));
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig == null || clientConfig.getPageStatusListener() == null) {
            return;
        }
        this.mClientConfig.getPageStatusListener().onPageStart();
    }

    @Override // android.webkit.WebViewClient
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + errorCode);
        ClientConfig clientConfig = this.mClientConfig;
        if (clientConfig != null && clientConfig.getPageStatusListener() != null) {
            this.mClientConfig.getPageStatusListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        // The failure is reported whether or not a page status listener is set.
        LoadReporter.reportFailure(failingUrl, description);
    }

    @Override // android.webkit.WebViewClient
    public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        // On API 26 and later, a renderer crash is claimed as handled by returning true, which
        // keeps the framework from ending the app process. A renderer killed for another reason,
        // an older API level or a null detail all defer to the superclass result.
        return (Build.VERSION.SDK_INT >= 26 && renderProcessGoneDetail != null && renderProcessGoneDetail.didCrash()) || super.onRenderProcessGone(webView, renderProcessGoneDetail);
    }

    public final void setClientConfig(ClientConfig clientConfig) {
        this.mClientConfig = clientConfig;
        // The config is dereferenced here, so null is not accepted; its hybrid flag is copied into
        // the parent's field.
        setNeedHybridLoad(clientConfig.isNeedHybridLoad());
    }

    @Override // android.webkit.WebViewClient
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Logger.w(StringDecoder.decode(""), StringDecoder.decode("") + url);
        LoadReporter.putStatValue(this.mUniqueId, StringDecoder.decode(""));
        ClientConfig clientConfig = this.mClientConfig;
        // Short-circuits in order: no config or an expired window returns true and blocks the
        // navigation, and a URL consumed by handleUrlScheme also returns true. Only otherwise does
        // the superclass decide.
        return clientConfig == null || !clientConfig.isWithinTimeLimit() || handleUrlScheme(url) || super.shouldOverrideUrlLoading(webView, url);
    }
}
