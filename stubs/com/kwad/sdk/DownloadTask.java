package com.kwad.sdk;

import java.io.Serializable;

/** Stand-in for the ad SDK's download task (not in the tree; the file downloader is not rebuilt): one app download's state. */
public class DownloadTask {
    private final int id;
    private final String targetFilePath;
    private final Object tag;
    public boolean downloadEnablePause;
    private long soFarBytes, totalBytes;
    private boolean paused, completed, notificationRemoved;

    public DownloadTask(int id, String targetFilePath, Object tag) {
        this.id = id;
        this.targetFilePath = targetFilePath;
        this.tag = tag;
    }

    public int getId() { return id; }
    public String getTargetFilePath() { return targetFilePath; }
    public Object getTag() { return tag; }
    public long getSmallFileSoFarBytes() { return soFarBytes; }
    public long getSmallFileTotalBytes() { return totalBytes; }
    public boolean isPaused() { return paused; }
    public boolean isCompleted() { return completed; }
    public boolean isNotificationRemoved() { return notificationRemoved; }
    public void setNotificationRemoved(boolean removed) { notificationRemoved = removed; }
    public void setPaused(boolean paused) { this.paused = paused; }

    public void setProgress(long soFar, long total) {
        soFarBytes = soFar;
        totalBytes = total;
        completed = total > 0 && soFar >= total;
    }

    /** What the download service is asked to fetch. */
    public static class DownloadRequest implements Serializable {
        public String url, destinationFile;

        public DownloadRequest(String url, String destinationFile) {
            this.url = url;
            this.destinationFile = destinationFile;
        }
    }
}
