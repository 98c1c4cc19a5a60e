package com.kwad.components.ad.reward.widget;

import android.view.ViewGroup;

/** Stand-in for the reward page's view base (not in the tree): a root view bound to a view model. */
public abstract class BaseRewardView {
    public abstract ViewGroup getRootView();

    public final void bind(RewardViewModel model) {
        bindData(model);
    }

    public void bindData(RewardViewModel model) {
    }
}
