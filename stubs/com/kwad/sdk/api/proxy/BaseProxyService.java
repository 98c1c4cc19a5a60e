package com.kwad.sdk.api.proxy;

/** Stand-in for the ad SDK's BaseProxyService (not in the tree): only what the SDK's files here use. */
public class BaseProxyService {
}
