package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's obfuscated user-agent helper (not in the tree): the JVM's http.agent, if any. */
public final class p {
    public static String getDefaultUserAgent() {
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }
}
