package com.ixvomex.same.walk;

public final class MathUtils {
    private MathUtils() {
    }

    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }
}
