package com.kwad.sdk.core.webview;

/** Stand-in for the ad SDK's AdWebData (not in the tree): only what the SDK's files here use. */
public class AdWebData {
}
