package com.ixvomex.same.walk;

/**
 * The app's data reporting: set up with the user's id once the SDKs start, it starts the upload of the events kept
 * in EventStore once the data SDK runs. UPGRADE_TAG is the log tag of the version-upgrade notes.
 */
public final class AppSetup {
    public static final String UPGRADE_TAG = "AppSetup";

    private static String userId = "";
    private static boolean debug;

    private AppSetup() {
    }

    public static void setup(String userId, boolean debug) {
        AppSetup.userId = userId == null ? "" : userId;
        AppSetup.debug = debug;
    }

    /** Uploads the stored events (EventStore) for the user set up. */
    public static void startUpload() {
        if (debug) {
            Logger.log(UPGRADE_TAG, "upload for " + userId);
        }
        EventStore.flush();
    }
}
