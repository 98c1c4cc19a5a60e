package com.kwad.components.ad.reward.e;

/** Stand-in for the reward page's obfuscated play-state listener (not in the tree): bL() when the play ends. */
public interface g {
    void bL();
}
