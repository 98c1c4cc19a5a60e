package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.kwad.components.ad.reward.RewardCallerContext;

/** Stand-in for the reward page's presenter base (not in the tree): bound to the page's root view and shared state. */
public abstract class BasePresenter {
    public RewardCallerContext mCallerContext;
    private View rootView;

    public final void bind(View rootView, RewardCallerContext callerContext) {
        this.rootView = rootView;
        this.mCallerContext = callerContext;
        onBind();
    }

    public void onBind() {
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
