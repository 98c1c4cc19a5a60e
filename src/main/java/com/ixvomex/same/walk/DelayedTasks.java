package com.ixvomex.same.walk;

import com.pelvivel.superpower.app.SuperPowerApplication;

/** The work the app holds back at first start: started once AdConfigManager finds the wait over. */
public final class DelayedTasks {
    private DelayedTasks() {
    }

    public static void start() {
        SuperPowerApplication.getInstance().runDelayedInit();
    }
}
