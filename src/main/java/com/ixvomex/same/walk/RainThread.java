package com.ixvomex.same.walk;

import android.os.HandlerThread;
import android.os.Looper;

/** The background thread on which the red-packet rain draws its frames. */
public class RainThread extends HandlerThread {

    public RainThread() {
        super("RainThread");
    }

    /** The thread's looper, waiting until the started thread has one. */
    public Looper obtainLooper() {
        return getLooper();
    }
}
