package com.ixvomex.same.walk;

import android.content.res.Resources;

import androidx.annotation.DimenRes;

public final class DimenUtils {
    private DimenUtils() {
    }

    /** A dimension in dp, as the ad loaders take their sizes. */
    public static int getDimen(@DimenRes int dimenId) {
        Resources res = AppContextHolder.appContext().getResources();
        return Math.round(res.getDimension(dimenId) / res.getDisplayMetrics().density);
    }
}
