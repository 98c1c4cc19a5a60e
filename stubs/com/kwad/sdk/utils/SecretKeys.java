package com.kwad.sdk.utils;

/**
 * Stand-in for the ad SDK's request keys (not in the tree): the real keys are the server's secret and are not had here,
 * so each index answers a key held by this stand-in for the run (set by the SDK's setup, empty until then).
 */
public final class SecretKeys {
    private static final String[] KEYS = new String[4];

    public static void setKey(int index, String key) {
        KEYS[index] = key;
    }

    public static String getKey(int index) {
        String key = KEYS[index];
        return key == null ? "" : key;
    }
}
