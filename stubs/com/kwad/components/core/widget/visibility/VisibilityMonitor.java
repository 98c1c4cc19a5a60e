package com.kwad.components.core.widget.visibility;

/** Stand-in for the ad SDK's VisibilityMonitor (not in the tree): only what the SDK's files here use. */
public class VisibilityMonitor {
}
