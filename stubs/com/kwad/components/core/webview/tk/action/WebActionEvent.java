package com.kwad.components.core.webview.tk.action;

/** Stand-in for the ad SDK's TK page event WebActionEvent (not in the tree): what the page reports. */
public class WebActionEvent {
    public String type;
}
