package com.kwad.sdk.api.core;

/** Stand-in for the ad SDK's IKsAdSDK (not in the tree): only what the SDK's files here use. */
public interface IKsAdSDK {
}
