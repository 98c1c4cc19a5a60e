package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.core.page.AdWebViewActivityProxy;

/** Stand-in for the reward page's end actions (not in the tree): the landing page opens the ad's web page. */
public final class RewardEndActions {
    public static void handleLanding(RewardCallerContext context) {
        if (context != null && context.mRootContainer != null) {
            AdWebViewActivityProxy.launch(context.mRootContainer.getContext(), context.mAdTemplate);
        }
    }
}
