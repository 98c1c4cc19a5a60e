package com.kwad.components.core.playable;

/** Stand-in for the ad SDK's playable entry points (not in the tree): the ones the code names. */
public enum PlayableSource {
    PENDANT_CLICK_NOT_AUTO, PENDANT_CLICK_AUTO, PENDANT_AUTO, ACTIONBAR_CLICK
}
