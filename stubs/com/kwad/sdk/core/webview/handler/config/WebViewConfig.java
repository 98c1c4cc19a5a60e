package com.kwad.sdk.core.webview.handler.config;

/** Stand-in for the ad SDK's card web-view settings (not in the tree). */
public class WebViewConfig {
}
