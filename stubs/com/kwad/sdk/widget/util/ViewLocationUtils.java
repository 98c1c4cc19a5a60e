package com.kwad.sdk.widget.util;

import android.view.View;

/** Stand-in for the ad SDK's view location helper (not in the tree): the view's position on screen, or null if unlaid. */
public final class ViewLocationUtils {
    public static int[] getViewLocation(View view) {
        if (view == null || view.getWidth() == 0) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
