package com.ixvomex.same.walk;

import android.os.Process;
import android.os.SystemClock;

/** The start's tasks. mainTask runs at the main thread's first turn after the Application's creation and logs it. */
public final class StartupTasks {
    public static final Runnable mainTask = () -> Logger.log("StartupTasks",
            "main thread free after " + (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) + " ms");

    private StartupTasks() {
    }
}
