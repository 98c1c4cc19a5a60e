package com.kwad.sdk.service.module;

/** Stand-in for the ad SDK's context service under the name AdInfoHelper imports (not in the tree). */
public class ContextService extends com.kwad.sdk.service.api.ContextService {
}
