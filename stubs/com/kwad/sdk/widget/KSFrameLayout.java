package com.kwad.sdk.widget;

import android.content.Context;

/** Stand-in for the ad SDK's frame layout base (not in the tree): touch-recording, with attach/detach hooks. */
public class KSFrameLayout extends TouchCoordsView {
    public KSFrameLayout(Context context) {
        super(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttached();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onDetached();
    }

    public void onAttached() {
    }

    public void onDetached() {
    }
}
