package com.kwad.sdk.core.response.info;

/** Stand-in for the ad SDK's e (not in the tree): only what the SDK's files here use. */
public class e {
}
