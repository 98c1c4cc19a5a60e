package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's background task (not in the tree): a Runnable whose work is doTask(). */
public abstract class AsyncTask implements Runnable {
    public abstract void doTask();

    @Override
    public final void run() {
        try {
            doTask();
        } catch (Throwable t) {
            com.kwad.sdk.core.log.Logger.printStackTraceOnly(t);
        }
    }
}
