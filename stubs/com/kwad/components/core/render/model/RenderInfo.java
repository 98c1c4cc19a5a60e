package com.kwad.components.core.render.model;

/** Stand-in for the ad SDK's RenderInfo (not in the tree): only what the SDK's files here use. */
public class RenderInfo {
}
