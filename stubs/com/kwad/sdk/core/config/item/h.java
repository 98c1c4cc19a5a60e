package com.kwad.sdk.core.config.item;

/** Stand-in for the ad SDK's object config item h (not in the tree): see c. */
public class h extends c {
}
