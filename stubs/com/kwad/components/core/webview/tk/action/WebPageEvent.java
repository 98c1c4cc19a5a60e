package com.kwad.components.core.webview.tk.action;

/** Stand-in for the ad SDK's WebPageEvent (not in the tree): only what the SDK's files here use. */
public class WebPageEvent {
}
