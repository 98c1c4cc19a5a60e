package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class SceneImpl extends ResponseModel {
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long posId, entryScene;
    public int adNum, action, width, height, adStyle, screenOrientation;
    public AdLabelImpl mKsAdLabel;
    public SplashExtraDataImpl splashExtraData;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public String promoteId, comment;
    public long userCommRateBuying, userCommRateSharing;
    public String backUrl, bidResponse, bidResponseV2;
}
