package com.kwad.sdk;

import java.io.File;

/** Stand-in for the ad SDK's download events contract (not in the tree): what the download service tells its watchers. */
public interface DownloadCallback {
    void onApkDownloaded(File file);

    void onDownloadCleared(String id);

    void onDownloadFinished(DownloadTask task);

    void onDownloadStatusChanged(DownloadTask task, boolean progress);

    void onDownloadProgress(DownloadTask task);

    void prefetchAppIcon(DownloadTask task);

    void cancelNotification(int notificationId);
}
