package com.kwad.components.ad.reward.widget;

import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the reward page's view model (not in the tree): the ad a view shows. */
public class RewardViewModel {
    private final AdTemplate adTemplate;

    private RewardViewModel(AdTemplate adTemplate) {
        this.adTemplate = adTemplate;
    }

    public static RewardViewModel fromAdTemplate(AdTemplate adTemplate) {
        return new RewardViewModel(adTemplate);
    }

    public AdTemplate getAdTemplate() {
        return adTemplate;
    }
}
