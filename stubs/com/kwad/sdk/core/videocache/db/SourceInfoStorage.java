package com.kwad.sdk.core.videocache.db;

import com.kwad.sdk.core.videocache.SourceInfo;

/** Stand-in for the video cache's source-record storage contract (not in the tree). */
public interface SourceInfoStorage {
    SourceInfo load(String url);

    void save(String url, SourceInfo sourceInfo);
}
