package com.kwad.components.core.webview.jshandler;

/** Stand-in for the ad SDK's SizeHandler (not in the tree): only what the SDK's files here use. */
public class SizeHandler {
}
