/*
 * Keeps an in-memory map from a position-and-template key to weak references of ad objects, so a
 * cached item can be checked for a live ad without keeping that ad in memory. add stores objects
 * that provide an AdTemplate, remove drops the entry for a template, and contains checks whether
 * the entry for a CacheItem still points at an object that has not been collected. One shared
 * instance is created lazily.
 */
package com.kwad.components.core.cache;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.AdTemplateProvider;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.info.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.ixvomex.same.walk.StringDecoder;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.ref.WeakReference;

/**
 * 缓存数据的内存缓存
 */
public class WeakCacheStore {

    private static volatile WeakCacheStore INSTANCE;

    /**
     * Weak values let the garbage collector free an ad even while it is listed. An entry whose
     * referent was freed stays in the map until remove is called for the same key.
     */
    private ConcurrentHashMap<String, WeakReference<Object>> cacheMap = new ConcurrentHashMap<>();

    /**
     * Must build the same string as itemKey. The long ids joined here print the same digits as the
     * String ids createList stores in a CacheItem, so a template and its cached item share one
     * key.
     */
    private static String templateKey(AdTemplate adTemplate) {
        long posId = AdTemplateHelper.getPosId(adTemplate);
        long templateId = AdTemplateHelper.getTemplateId(adTemplate);
        return posId + StringDecoder.decode("") + templateId;
    }

    private static String itemKey(CacheItem item) {
        String posId = item.getPosId();
        String templateId = item.getTemplateId();
        return posId + StringDecoder.decode("") + templateId;
    }

    @NonNull
    public static WeakCacheStore getInstance() {
        if (INSTANCE == null) {
            synchronized (WeakCacheStore.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WeakCacheStore();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 判断模版是否存在
     *
     * @param cacheItem 模版数据
     * @return true 表示存在
     */
    public final boolean contains(CacheItem cacheItem) {
        String key = itemKey(cacheItem);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + key);
        // A key can still be present after its referent is freed, so both the key and a live
        // referent are checked.
        if (!cacheMap.containsKey(key)) {
            return false;
        }
        WeakReference<Object> ref = cacheMap.get(key);
        boolean existRef = ref != null && ref.get() != null;
        if (existRef) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + ref.get());
        }
        return existRef;
    }

    public final void remove(AdTemplate adTemplate) {
        String key = templateKey(adTemplate);
        cacheMap.remove(key);
    }

    /**
     * Objects that do not provide an AdTemplate are ignored. A later add for the same template
     * replaces the earlier reference.
     */
    public final void add(Object ad) {
        if (ad instanceof AdTemplateProvider) {
            AdTemplate adTemplate = ((AdTemplateProvider) ad).getAdTemplate();
            String key = templateKey(adTemplate);
            cacheMap.put(key, new WeakReference<>(ad));
        }

    }
}
