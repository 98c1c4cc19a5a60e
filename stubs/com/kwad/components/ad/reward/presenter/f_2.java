package com.kwad.components.ad.reward.presenter;

import com.kwad.components.ad.reward.RewardCallerContext;

/** Stand-in for the reward page's obfuscated close action (not in the tree): v = the end card's close closes the page. */
public final class f_2 {
    public static void v(RewardCallerContext context) {
        context.handleClose("endCardClose");
    }
}
