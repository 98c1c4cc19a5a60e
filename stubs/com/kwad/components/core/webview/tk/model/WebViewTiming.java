package com.kwad.components.core.webview.tk.model;

/** Stand-in for the ad SDK's WebViewTiming (not in the tree): only what the SDK's files here use. */
public class WebViewTiming {
}
