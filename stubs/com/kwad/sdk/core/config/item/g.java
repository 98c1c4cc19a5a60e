package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's config item under its obfuscated name (not in the tree): the same as FloatConfigItem. */
public class g extends FloatConfigItem {
    public g(String key, float defaultValue) {
        super(key, defaultValue);
    }
}
