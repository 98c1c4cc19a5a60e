package com.kwad.components.core.render.model;

/** Stand-in for the ad SDK's render facts (not in the tree): when the card was rendered. */
public class RenderInfo {
    public final long renderTime = System.currentTimeMillis();
}
