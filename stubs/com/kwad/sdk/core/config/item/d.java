package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's config item under its obfuscated name (not in the tree): the same as BooleanConfigItem. */
public class d extends BooleanConfigItem {
    public d(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
