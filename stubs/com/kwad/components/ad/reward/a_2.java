package com.kwad.components.ad.reward;

/** Stand-in for the ad SDK's a_2 (not in the tree): only what the SDK's files here use. */
public class a_2 {
}
