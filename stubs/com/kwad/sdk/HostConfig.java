package com.kwad.sdk;

/** Stand-in for the ad SDK's server host setting (not in the tree): the system property ksad.host, empty if unset. */
public final class HostConfig {
    public static String getHost() {
        return System.getProperty("ksad.host", "");
    }
}
