package com.kwad.sdk.core.videocache;

/** Stand-in for the video cache's source record (not in the tree): a URL, its length and mime type. */
public class SourceInfo {
    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
