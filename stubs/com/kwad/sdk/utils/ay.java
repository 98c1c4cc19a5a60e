package com.kwad.sdk.utils;

/** Stand-in for the ad SDK's obfuscated environment reader (not in the tree): no reading is available here. */
public final class ay {
    public static com.kwad.sdk.k.a.b Iu() {
        return null;
    }

    public static com.kwad.sdk.k.a.f Iv() {
        return null;
    }
}
