package com.kwad.sdk.core.webview;

/** Stand-in for the ad SDK's ad WebView listener contracts (not in the tree). */
public final class KsAdWebView {
    public interface PageStatusListener {
        void onPageStart();

        void onPageFinished();

        void onReceivedHttpError(int errorCode, String description, String failingUrl);
    }

    public interface ResultListener {
        void onSuccess();

        void onFailed();
    }

    public interface StatusListener {
    }
}
