package com.kwad.components.ad.reward.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.kwad.components.ad.reward.RewardCallerContext;

/**
 * Stand-in for the reward page's obfuscated presenter base (not in the tree; the page's presenter tree is not
 * rebuilt): made on the page's root view (onCreate), bound to its state qj (ai), unbound (onUnbind).
 */
public abstract class b_2 {
    protected RewardCallerContext qj;
    private View rootView;

    public final void create(View root) {
        rootView = root;
        onCreate();
    }

    public final void bind(RewardCallerContext callerContext) {
        qj = callerContext;
        ai();
    }

    public final void unbind() {
        onUnbind();
    }

    public void onCreate() {
    }

    public void ai() {
    }

    public void onUnbind() {
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public Activity getActivity() {
        Context context = getContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
