package com.kwad.sdk.function;

/** Stand-in for the ad SDK's one-argument function (not in the tree). */
public interface Function {
    Object apply(Object o);
}
