package com.kwad.components.ad.cache;

import android.text.TextUtils;

import com.kwad.sdk.core.network.okhttp.download.DownloadResult;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.videocache.VideoProxy;

/** Stand-in for the ad SDK's video pre-cacher (not in the tree): preloads the ad's video; the callback hears when it is cached. */
public final class AdVideoCacher {
    public static void cacheVideo(AdTemplate adTemplate, boolean async, AdVideoPreCacheConfig config, VideoCacheCallback callback) {
        String url = AdInfoHelper.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
        VideoProxy proxy = new VideoProxy();
        if (!TextUtils.isEmpty(url) && (proxy.isCached(url) || proxy.preload(url, -1, new DownloadResult(), null))) {
            callback.onCached();
        }
    }
}
