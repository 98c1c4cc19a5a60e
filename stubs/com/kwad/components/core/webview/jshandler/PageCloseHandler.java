package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's PageCloseHandler (not in the tree): only what the SDK's files here use. */
public class PageCloseHandler {
}
