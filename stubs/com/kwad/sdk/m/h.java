package com.kwad.sdk.m;

import android.content.res.Resources;

/**
 * Stand-in for the ad SDK's obfuscated mixed resources (not in the tree): the plugin's resources, with the host app's
 * resources kept beside them.
 */
public class h extends Resources {
    private final Resources appResources;

    @SuppressWarnings("deprecation")
    public h(Resources pluginResources, Resources appResources) {
        super(pluginResources.getAssets(), pluginResources.getDisplayMetrics(), pluginResources.getConfiguration());
        this.appResources = appResources;
    }

    public Resources getAppResources() {
        return appResources;
    }
}
