package com.kwad.components.core.t;

import com.kwad.sdk.internal.api.SceneImpl;

/** Stand-in for the ad SDK's obfuscated local-cache switch (not in the tree): the cache is off until configured. */
public final class l {
    private static final l INSTANCE = new l();

    public static l qB() {
        return INSTANCE;
    }

    public boolean a(SceneImpl scene, String method) {
        return false;
    }

    public int qC() {
        return 0;
    }
}
