package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

/** Stand-in for the ad SDK's obfuscated load callback (not in the tree): a(...) on success, onError otherwise. */
public abstract class d {
    public abstract void a(AdResultData adResultData);

    public abstract void onError(int code, String msg);
}
