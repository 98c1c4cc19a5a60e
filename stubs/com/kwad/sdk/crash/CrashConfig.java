package com.kwad.sdk.crash;

/** Stand-in for the crash module's config (not in the tree): the class-name keywords a crash must (not) carry, set at init. */
public final class CrashConfig {
    private static final CrashConfig INSTANCE = new CrashConfig();
    private String[] includeKeywords = new String[0];
    private String[] excludeKeywords = new String[0];

    public static CrashConfig getInstance() {
        return INSTANCE;
    }

    public void init(String[] include, String[] exclude) {
        includeKeywords = include == null ? new String[0] : include;
        excludeKeywords = exclude == null ? new String[0] : exclude;
    }

    public String[] getIncludeKeywords() {
        return includeKeywords;
    }

    public String[] getExcludeKeywords() {
        return excludeKeywords;
    }
}
