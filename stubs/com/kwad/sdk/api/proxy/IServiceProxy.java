package com.kwad.sdk.api.proxy;

/** Stand-in for the ad SDK's IServiceProxy (not in the tree): only what the SDK's files here use. */
public interface IServiceProxy {
}
