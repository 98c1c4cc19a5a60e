package com.kwad.components.ad.widget.tailframe.appbar;

import android.animation.AnimatorListenerAdapter;

/** Stand-in for the ad SDK's animation-end listener (not in the tree): an animator listener that overrides the end. */
public abstract class AnimationEndListener extends AnimatorListenerAdapter {
}
