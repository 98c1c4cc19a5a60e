package com.kwad.components.ad.reward.presenter.e;

/** Stand-in for the reward page's end-card state listener (not in the tree): told when the play ends (iG) or is skipped (iH). */
public interface b {
    void iG();

    void iH();
}
