package com.kwad.components.ad.reward.webview;

/** Stand-in for the reward page's end-card part contract (not in the tree): iz() when the end card shows. */
public interface c {
    void iz();
}
