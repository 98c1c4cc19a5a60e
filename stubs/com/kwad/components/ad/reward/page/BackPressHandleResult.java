package com.kwad.components.ad.reward.page;

/** Stand-in for the reward page's back-press answer (not in the tree). */
public enum BackPressHandleResult {
    HANDLED, NOT_HANDLED
}
