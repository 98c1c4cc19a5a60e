package com.kwad.components.core.webview.tk;

/** Stand-in for the ad SDK's TkContainer (not in the tree): only what the SDK's files here use. */
public interface TkContainer {
}
