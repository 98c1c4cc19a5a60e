package com.kwad.components.core.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's ad-cache database (not in the tree): the cache policy saved for each ad position. */
public final class CacheDbManager {
    private static final CacheDbManager INSTANCE = new CacheDbManager();
    private final Map<String, AdCacheConfig> configs = new ConcurrentHashMap<>();

    public static CacheDbManager getInstance() {
        return INSTANCE;
    }

    public void saveCacheConfig(String posId, AdCacheConfig config) {
        configs.put(posId, config);
    }

    public AdCacheConfig queryCacheConfig(String posId) {
        return configs.get(posId);
    }
}
