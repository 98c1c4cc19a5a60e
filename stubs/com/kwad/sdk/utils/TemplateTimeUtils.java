package com.kwad.sdk.utils;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's template time helper (not in the tree): the click time the template carries. */
public final class TemplateTimeUtils {
    public static long getClickTime(AdTemplate adTemplate) {
        return adTemplate == null ? 0 : adTemplate.mOutClickTimeParam;
    }
}
