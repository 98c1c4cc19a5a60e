package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's object config item o (not in the tree): see c. */
public class o extends c {
}
