package com.kwad.components.core.cache;

import com.kwad.sdk.internal.api.SceneImpl;

/** Stand-in for the ad SDK's local-cache switch (not in the tree): the cache is off until configured. */
public final class AdCacheSwitch {
    private static final AdCacheSwitch INSTANCE = new AdCacheSwitch();

    public static AdCacheSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(SceneImpl scene, String method) {
        return false;
    }
}
