package com.ixvomex.same.walk;

/**
 * Receives ad lifecycle events; an implementer must handle the six abstract ones, while error,
 * direct result and finish default to doing nothing.
 */
public interface AdInteractionCallback {
    void onAdShow();
    void onClick();
    void onDismiss();
    void onReward();
    void onComplete();
    void onCancel();

    default void onError() {
    }

    default void onDirectResult() {
    }

    default void onFinish() {
    }
}
