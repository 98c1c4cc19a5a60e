package com.kwad.sdk.mvp;

/** Stand-in for the ad SDK's BaseCallerContext (not in the tree): only what the SDK's files here use. */
public class BaseCallerContext {
}
