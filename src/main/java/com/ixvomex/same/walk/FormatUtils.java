package com.ixvomex.same.walk;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class FormatUtils {
    private FormatUtils() {
    }

    /** value / unit with two decimals, rounded down: 12345 / 10000 gives "1.23". */
    public static String formatRatio(long value, long unit) {
        return BigDecimal.valueOf(value).divide(BigDecimal.valueOf(unit), 2, RoundingMode.DOWN).toPlainString();
    }
}
