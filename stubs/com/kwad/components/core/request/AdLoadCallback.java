package com.kwad.components.core.request;

import com.kwad.sdk.core.response.model.AdResultData;

/** Stand-in for the ad SDK's load callback (not in the tree). */
public interface AdLoadCallback {
    void onSuccess(AdResultData adResultData, boolean preloadResult);

    void onError(int code, String msg);
}
