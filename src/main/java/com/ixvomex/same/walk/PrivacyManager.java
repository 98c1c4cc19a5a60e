package com.ixvomex.same.walk;

import android.app.Application;

/**
 * The privacy consent as the SDKs started after it see it: init runs once the user has agreed (the Application's
 * delayed start). The SDKs are stand-ins that take no consent flag, so it logs the consent they start under.
 */
public final class PrivacyManager {
    private static final PrivacyManager INSTANCE = new PrivacyManager();

    private PrivacyManager() {
    }

    public static PrivacyManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        Logger.log("PrivacyManager", application.getPackageName() + " privacy accepted: "
                + AppState.getInstance().isPrivacyAccepted() + ", agreed at " + AppPrefs.getPrivacyAgreeTime());
    }
}
