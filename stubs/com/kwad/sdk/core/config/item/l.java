package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's obfuscated string config item with a flag (not in the tree): a string setting. */
public class l extends StringConfigItem {
    public final boolean flag;

    public l(String key, String defaultValue) {
        this(key, defaultValue, true);
    }

    public l(String key, String defaultValue, boolean flag) {
        super(key, defaultValue);
        this.flag = flag;
    }
}
