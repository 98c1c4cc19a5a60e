package com.kwad.components.core.webview.tk.model;

/** Stand-in for the ad SDK's TK page message WebViewTiming (not in the tree). */
public class WebViewTiming {
    public String type;
}
