package com.kwad.sdk.utils;

import java.util.List;

/** Stand-in for the ad SDK's list helper (not in the tree). */
public final class ListUtils {
    public static boolean isNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}
