package com.kwad.sdk.widget.util;

/** Stand-in for the ad SDK's ViewLocationUtils (not in the tree): only what the SDK's files here use. */
public class ViewLocationUtils {
}
