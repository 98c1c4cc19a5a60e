package com.kwad.sdk.core.imageloader;

/** Stand-in for the ad SDK's KSImageLoader (not in the tree): only what the SDK's files here use. */
public class KSImageLoader {
}
