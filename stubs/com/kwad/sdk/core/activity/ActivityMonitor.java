package com.kwad.sdk.core.activity;

/** Stand-in for the ad SDK's ActivityMonitor (not in the tree): only what the SDK's files here use. */
public class ActivityMonitor {
}
