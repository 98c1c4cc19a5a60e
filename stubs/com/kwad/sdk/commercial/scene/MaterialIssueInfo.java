package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's commercial log message MaterialIssueInfo (not in the tree): the fields its callers set on the base commercial info. */
public class MaterialIssueInfo extends CommercialInfo {
    public String type;
    public String detail;

    public static MaterialIssueInfo create() {
        return new MaterialIssueInfo();
    }

    public MaterialIssueInfo setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }

    public MaterialIssueInfo setType(String type) {
        this.type = type;
        return this;
    }

    public MaterialIssueInfo setDetail(String detail) {
        this.detail = detail;
        return this;
    }
}
