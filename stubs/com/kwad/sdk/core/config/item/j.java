package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's obfuscated string config item without a default (not in the tree). */
public class j extends StringConfigItem {
    public j(String key) {
        super(key, "");
    }
}
