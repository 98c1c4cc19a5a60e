package com.kwad.components.core.webview.tk.action;

/** Stand-in for the ad SDK's WebActionEvent (not in the tree): only what the SDK's files here use. */
public class WebActionEvent {
}
