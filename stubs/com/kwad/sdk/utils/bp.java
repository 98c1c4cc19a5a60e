package com.kwad.sdk.utils;

import android.graphics.Rect;
import android.view.View;

/** Stand-in for the ad SDK's obfuscated view helper (not in the tree): o = whether at least percent% of the view shows. */
public final class bp {
    public static boolean o(View view, int percent) {
        Rect rect = new Rect();
        if (view == null || !view.isShown() || !view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long area = (long) view.getWidth() * view.getHeight();
        return area > 0 && (long) rect.width() * rect.height() * 100 >= area * percent;
    }
}
