package com.kwad.sdk.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK's touch-recording frame (not in the tree): keeps where it was last touched. */
public class TouchCoordsView extends FrameLayout {
    private final float[] touchCoords = new float[2];

    public TouchCoordsView(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        touchCoords[0] = event.getX();
        touchCoords[1] = event.getY();
        return super.dispatchTouchEvent(event);
    }

    public float[] getTouchCoords() {
        return touchCoords;
    }
}
