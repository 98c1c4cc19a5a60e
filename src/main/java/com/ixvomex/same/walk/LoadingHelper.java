package com.ixvomex.same.walk;

/** What a {@link LoadingCallback} does when its dialog is cancelled, unless it does more: nothing is left to undo. */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    public static void dismissCallback(LoadingCallback callback) {
    }
}
