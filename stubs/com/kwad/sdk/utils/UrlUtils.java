package com.kwad.sdk.utils;

import android.content.Context;

/** Stand-in for the ad SDK's URL macro filler (not in the tree): the SDK's URL macros are not known here, so the URL stays. */
public final class UrlUtils {
    public static String processUrl(Context context, String url, boolean proofreadTime) {
        return url;
    }
}
