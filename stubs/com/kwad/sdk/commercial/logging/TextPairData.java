package com.kwad.sdk.commercial.logging;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's commercial log message TextPairData (not in the tree): the fields its callers set on the base commercial info. */
public class TextPairData extends CommercialInfo {
    public String key, value;

    public static TextPairData create() {
        return new TextPairData();
    }

    public TextPairData setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }

    public TextPairData setPair(String key, String value) {
        this.key = key;
        this.value = value;
        return this;
    }
}
