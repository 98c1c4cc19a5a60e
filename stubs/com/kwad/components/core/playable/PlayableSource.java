package com.kwad.components.core.playable;

/** Stand-in for the ad SDK's PlayableSource (not in the tree): only what the SDK's files here use. */
public class PlayableSource {
}
