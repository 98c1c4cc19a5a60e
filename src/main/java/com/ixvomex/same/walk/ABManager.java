package com.ixvomex.same.walk;

/**
 * The A/B switch that NotifyScheduler asks before its notification checks: ready once an experiment has been handed
 * in, active when this device is in it, allowed when the experiment lets its own notification take over. No
 * experiment reaches the app (nothing in the tree hands one in), so none is ready, active or allowed.
 */
public final class ABManager {
    private static final ABManager INSTANCE = new ABManager();

    private boolean ready;
    private boolean active;
    private boolean allowed;

    private ABManager() {
    }

    public static ABManager getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isAllowed() {
        return allowed;
    }
}
