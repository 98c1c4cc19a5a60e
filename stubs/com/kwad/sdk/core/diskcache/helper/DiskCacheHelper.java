package com.kwad.sdk.core.diskcache.helper;

import com.kwad.sdk.core.network.okhttp.NetworkClient;
import com.kwad.sdk.core.network.okhttp.download.DownloadResult;
import com.kwad.sdk.service.ServiceProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/** Stand-in for the ad SDK's disk cache (not in the tree): a file per URL under the cache dir, fetched with NetworkClient. */
public final class DiskCacheHelper {
    private static final DiskCacheHelper INSTANCE = new DiskCacheHelper();

    public static DiskCacheHelper getInstance() {
        return INSTANCE;
    }

    public File getCacheFile(String url) {
        return ServiceProvider.getContext() == null ? null
                : new File(ServiceProvider.getContext().getCacheDir(), "ksad_video_" + Integer.toHexString(url.hashCode()));
    }

    public boolean download(String url, DownloadResult result) {
        File file = getCacheFile(url);
        if (file == null) {
            result.msg = "no context";
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return NetworkClient.downloadUrlToStream(url, out, -1, null);
        } catch (Exception e) {
            file.delete();
            result.msg = String.valueOf(e);
            return false;
        }
    }
}
