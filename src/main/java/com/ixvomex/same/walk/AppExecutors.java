package com.ixvomex.same.walk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class AppExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_THREAD = MAIN::post;

    private AppExecutors() {
    }

    public static Executor mainThread() {
        return MAIN_THREAD;
    }
}
