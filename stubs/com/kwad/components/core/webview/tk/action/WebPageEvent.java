package com.kwad.components.core.webview.tk.action;

/** Stand-in for the ad SDK's TK page event WebPageEvent (not in the tree): what the page reports. */
public class WebPageEvent {
    public String type;
}
