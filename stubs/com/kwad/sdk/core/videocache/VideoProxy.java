package com.kwad.sdk.core.videocache;

import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.okhttp.download.DownloadResult;

/** Stand-in for the ad SDK's video cache proxy (not in the tree): a preload is a download into the disk cache. */
public class VideoProxy {
    public boolean isCached(String url) {
        java.io.File file = DiskCacheHelper.getInstance().getCacheFile(url);
        return file != null && file.exists();
    }

    public boolean preload(String url, int sizeBytes, DownloadResult result, Object listener) {
        return DiskCacheHelper.getInstance().download(url, result);
    }
}
