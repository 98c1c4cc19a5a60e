package com.kwad.sdk.service.api;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;

import java.io.File;

/** Stand-in for the ad SDK's file cache (not in the tree): files by URL hash under the cache dir; fetches nothing. */
public class DownloadFileService {
    public File getCachedFile(String url) {
        Context context = ServiceProvider.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        File file = new File(context.getCacheDir(), "ksad_file_" + Integer.toHexString(url.hashCode()));
        return file.exists() ? file : null;
    }

    public void downloadFile(boolean async, String url, String a, String b) {
    }
}
