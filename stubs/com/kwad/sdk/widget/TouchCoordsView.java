package com.kwad.sdk.widget;

/** Stand-in for the ad SDK's TouchCoordsView (not in the tree): only what the SDK's files here use. */
public class TouchCoordsView {
}
