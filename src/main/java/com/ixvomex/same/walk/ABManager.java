package com.ixvomex.same.walk;

/**
 * The A/B experiment that NotifyScheduler asks before its notification checks: ready once an experiment config has
 * arrived, active when this device is in it, allowed when the experiment lets its own notification take over. No
 * experiment config reaches the app (no server or SDK in the tree sends one), so none is ready, active or allowed,
 * and the scheduler's own checks run.
 */
public final class ABManager {
    private static final ABManager INSTANCE = new ABManager();

    private ABManager() {
    }

    public static ABManager getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public boolean isAllowed() {
        return false;
    }
}
