package com.kwad.sdk.core.webview.cache;

import android.webkit.WebResourceResponse;

import com.kwad.sdk.apkinfo.ApkPackageInfo;
import com.kwad.sdk.core.webview.stats.LoadReporter;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDK's hybrid page loader (not in the tree): the offline packages that are ready, tried in turn
 * through WebResourceLoader for each request, and when the page started.
 */
public final class PageLoadTracker {
    private static final PageLoadTracker INSTANCE = new PageLoadTracker();
    private final List<ApkPackageInfo> packages = new CopyOnWriteArrayList<>();
    private volatile long pageStartTime;

    public static PageLoadTracker getInstance() {
        return INSTANCE;
    }

    public void addPackage(ApkPackageInfo packageInfo) {
        packages.add(packageInfo);
    }

    public void onPageStart() {
        pageStartTime = System.currentTimeMillis();
    }

    public long getPageStartTime() {
        return pageStartTime;
    }

    public WebResourceResponse loadResource(String url, String uniqueId) {
        for (ApkPackageInfo packageInfo : packages) {
            WebResourceResponse response = WebResourceLoader.loadResponse(ServiceProvider.getContext(), url, packageInfo,
                    new LoadReporter.LoadResult(), false);
            if (response != null) {
                return response;
            }
        }
        return null;
    }
}
