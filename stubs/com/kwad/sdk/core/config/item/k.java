package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's config item under its obfuscated name (not in the tree): the same as IntConfigItem. */
public class k extends IntConfigItem {
    public k(String key, int defaultValue) {
        super(key, defaultValue);
    }
}
