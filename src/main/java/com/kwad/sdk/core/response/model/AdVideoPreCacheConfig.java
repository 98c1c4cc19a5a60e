package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class AdVideoPreCacheConfig extends com.kwad.sdk.core.response.a.a {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
