package com.kwad.components.ad.show.listener;

/** Stand-in for the ad SDK's ad show listener (not in the tree). */
public interface AdShowListener {
    void onShow();

    void onHide();
}
