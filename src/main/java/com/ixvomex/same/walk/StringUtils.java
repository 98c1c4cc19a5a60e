package com.ixvomex.same.walk;

import androidx.annotation.StringRes;

public final class StringUtils {
    private StringUtils() {
    }

    public static String formatRatio(long value, long unit) {
        return FormatUtils.formatRatio(value, unit);
    }

    public static String getString(@StringRes int resId) {
        return AppContextHolder.appContext().getString(resId);
    }
}
