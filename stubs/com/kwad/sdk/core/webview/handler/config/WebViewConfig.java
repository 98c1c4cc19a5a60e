package com.kwad.sdk.core.webview.handler.config;

/** Stand-in for the ad SDK's WebViewConfig (not in the tree): only what the SDK's files here use. */
public class WebViewConfig {
}
