package com.ixvomex.same.walk;

/**
 * A red-packet dialog callback for those who only care about some of its events: each event does nothing unless
 * overridden. A cancel falls back on {@link LoadingHelper#dismissCallback}.
 */
public abstract class LoadingCallback implements AdInteractionCallback {
    @Override
    public void onAdShow() {
    }

    @Override
    public void onClick() {
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onReward() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onCancel() {
        LoadingHelper.dismissCallback(this);
    }
}
