package com.kwad.sdk.components;

/** Stand-in for the ad SDK's PageComponents (not in the tree): only what the SDK's files here use. */
public class PageComponents {
}
