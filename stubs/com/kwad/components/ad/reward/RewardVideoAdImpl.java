package com.kwad.components.ad.reward;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's reward-video ad (not in the tree; showing it is the reward page's, not rebuilt): its first template. */
public class RewardVideoAdImpl implements KsRewardVideoAd {
    private final AdResultData adResultData;

    public RewardVideoAdImpl(AdResultData adResultData) {
        this.adResultData = adResultData;
    }

    public AdTemplate getAdTemplate() {
        return adResultData.getAdTemplateList().isEmpty() ? new AdTemplate() : adResultData.getAdTemplateList().get(0);
    }
}
