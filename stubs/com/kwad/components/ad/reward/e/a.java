package com.kwad.components.ad.reward.e;

/** Stand-in for the reward page's obfuscated play-state listener base (not in the tree). */
public abstract class a implements g {
}
