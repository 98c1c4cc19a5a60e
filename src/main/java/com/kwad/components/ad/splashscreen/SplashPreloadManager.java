package com.kwad.components.ad.splashscreen;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class SplashPreloadManager {

    @KsJson
    public static class PreLoadItem extends ResponseModel {
        public long cacheTime, expiredTime;
        public String preloadId;
    }
}
