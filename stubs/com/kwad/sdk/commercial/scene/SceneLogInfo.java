package com.kwad.sdk.commercial.scene;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's commercial log message SceneLogInfo (not in the tree): the fields its callers set on the base commercial info. */
public class SceneLogInfo extends CommercialInfo {
    public String extraMsg;

    public static SceneLogInfo create() {
        return new SceneLogInfo();
    }

    public SceneLogInfo setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }

    public SceneLogInfo setExtraMsg(String extraMsg) {
        this.extraMsg = extraMsg;
        return this;
    }

    public SceneLogInfo setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public SceneLogInfo setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }
}
