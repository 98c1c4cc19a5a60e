package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's config item under its obfuscated name (not in the tree): the same as StringConfigItem. */
public class p extends StringConfigItem {
    public p(String key, String defaultValue) {
        super(key, defaultValue);
    }
}
