package com.kwad.sdk.service.module;

/** Stand-in for the ad SDK's config service under the name AdInfoHelper imports (not in the tree). */
public class ConfigService extends com.kwad.sdk.service.api.ConfigService {
    public boolean isRestricted() {
        return false;
    }
}
