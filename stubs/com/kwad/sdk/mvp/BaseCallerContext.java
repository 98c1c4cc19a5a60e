package com.kwad.sdk.mvp;

/** Stand-in for the ad SDK's presenter-shared state base under its readable name (not in the tree): the same as a. */
public class BaseCallerContext extends a {
}
