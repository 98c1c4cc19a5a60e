package com.kwad.sdk.core.report;

/** Stand-in for the ad SDK's j (not in the tree): only what the SDK's files here use. */
public class j {
}
