package com.kwad.sdk.api.core;

/** Stand-in for the ad SDK's plugin entry contract (not in the tree): only its type is looked at here. */
public interface IKsAdSDK {
}
