package com.kwad.components.core.webview.tk.model;

/** Stand-in for the ad SDK's TK page message WebViewToggle (not in the tree). */
public class WebViewToggle {
    public String type;
}
