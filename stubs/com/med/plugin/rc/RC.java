package com.med.plugin.rc;

/**
 * Stand-in for the risk-control plug-in (not served). With no risk service here nothing is ever warned about or
 * forbidden: registering the callback enables it at once.
 */
public final class RC {
    private static volatile RCCallback callback;

    private RC() {
    }

    public static void b(RCCallback cb) {
        callback = cb;
        if (cb != null) {
            cb.onEnable();
        }
    }
}
