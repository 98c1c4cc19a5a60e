/*
 * Makes sure an ad template's video is cached before use, choosing among three modes by the
 * configured preload size. A negative size downloads the whole file to disk, a positive size
 * preloads that many kilobytes through a video proxy, and zero skips caching. Each mode records a
 * download size and type on the template. Start and failure events go to the shared reporter, and
 * the boolean result tells the caller whether caching succeeded.
 */
package com.kwad.components.ad.interstitial.a;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kwad.components.ad.interstitial.report.InterstitialReporter;
import com.kwad.sdk.core.config.ConfigDomains;
import com.kwad.sdk.core.diskcache.helper.DiskCacheHelper;
import com.kwad.sdk.core.network.okhttp.download.DownloadResult;
import com.kwad.sdk.core.response.info.AdInfoHelper;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.videocache.VideoProxy;
import com.kwad.sdk.core.videocache.factory.VideoProxyFactory;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.FileUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.io.File;

public final class InterstitialCacheHelper {

    /**
     * Starts as true, so it stays true when nothing is fetched: the file or proxy entry already
     * exists, or caching is disabled.
     */
    public static boolean cacheTemplate(@NonNull final AdTemplate adTemplate) {
        boolean success = true;
        final String url = AdInfoHelper.getVideoUrl(AdTemplateHelper.getAdInfo(adTemplate));
        if (TextUtils.isEmpty(url)) {
            // A missing URL is reported as a failure before any start event, so a template without
            // a video never produces a cache-start report.
            InterstitialReporter.getInstance().reportCacheFailed(adTemplate, StringDecoder.decode(""));
            return false;
        }
        InterstitialReporter.getInstance().reportCacheStart(adTemplate);
        int preloadSizeKb = ConfigDomains.getPreloadSizeKb();
        String str = "";
        // Negative: cache the whole file on disk; positive: preload that many KB; zero: no preload.
        if (preloadSizeKb < 0) {
            // The download runs only when this file is absent; for an existing file, success stays
            // true and the message stays empty.
            File cacheFile = DiskCacheHelper.getInstance().getCacheFile(url);
            if (!FileUtils.isFileExist(cacheFile)) {
                DownloadResult downloadResult = new DownloadResult();
                success = DiskCacheHelper.getInstance().download(url, downloadResult);
                str = downloadResult.msg;
            }
            // The length is read after any download, so it reflects the bytes now on disk; a null
            // file records 0.
            adTemplate.setDownloadSize(cacheFile != null ? cacheFile.length() : 0);
            adTemplate.setDownloadType(2);
        } else if (preloadSizeKb > 0) {
            DownloadResult downloadResult2 = new DownloadResult();
            VideoProxy videoProxy;
            // The config values 1 and 2 pick proxy variants built with different arguments; any
            // other value falls back to the default proxy.
            if (ConfigDomains.getVideoCacheType() == 1) {
                videoProxy = VideoProxyFactory.createProxy(ServiceProvider.getContext(), 1, 0);
            } else if (ConfigDomains.getVideoCacheType() == 2) {
                videoProxy = VideoProxyFactory.createProxy(ServiceProvider.getContext(), 1, 1);
            } else {
                videoProxy = VideoProxyFactory.createDefaultProxy(ServiceProvider.getContext());
            }
            if (!videoProxy.isCached(url)) {
                // The limit is passed in bytes, for example 512 KB becomes 524288.
                success = videoProxy.preload(url, preloadSizeKb * 1024, downloadResult2, null);
            }
            // The message is read even when the preload was skipped, so it then holds whatever the
            // result object was created with.
            str = downloadResult2.msg;
            // This records the configured preload size in bytes, not the bytes actually fetched;
            // the long literal keeps the product in long arithmetic.
            adTemplate.setDownloadSize(preloadSizeKb * 1024L);
            adTemplate.setDownloadType(3);
        } else {
            adTemplate.setDownloadSize(0);
            adTemplate.setDownloadType(1);
        }
        // Only the disk or proxy branch can clear success, and the message from that branch goes
        // with the failure report.
        if (!success) {
            InterstitialReporter.getInstance().reportCacheFailed(adTemplate, str);
        }
        return success;
    }
}
