package com.ixvomex.same.walk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Drives the red-packet rain on its own thread: message 1 draws the next frame (the view asks for the one after),
 * message 2 stops the frames.
 */
public class RainHandler extends Handler {
    private final LifecycleCallback callback;

    public RainHandler(Looper looper, LifecycleCallback callback) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            callback.onStart();
        } else if (msg.what == 2) {
            callback.onStop();
        }
    }
}
