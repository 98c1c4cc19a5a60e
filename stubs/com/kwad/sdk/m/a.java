package com.kwad.sdk.m;

import android.content.Context;

/** Stand-in for the ad SDK's obfuscated wrapped-context contract (not in the tree): the context it wraps. */
public interface a {
    Context getDelegatedContext();
}
