package com.kwad.components.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A load result splits into one cache row per template, expiring after the position's cache time (1800 s by default).
 * Reading rows back stops at AdTemplate's parser, whose hidden numeric defaults throw, so no template returns.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheItemTest {
    @Test
    public void resultSplitsIntoExpiringRows() {
        SceneImpl scene = new SceneImpl();
        scene.posId = 9;
        AdResultData data = new AdResultData(null, scene, Arrays.asList(new AdTemplate(), new AdTemplate()));
        long before = System.currentTimeMillis() / 1000;
        List<CacheItem> items = CacheItem.createList(AdCacheConfig.getByPosId(9), data);
        assertEquals(2, items.size());
        assertEquals("9", items.get(0).getPosId());
        long expire = items.get(1).getExpireTime();
        assertTrue(expire >= before + 1800 && expire <= System.currentTimeMillis() / 1000 + 1800);
        assertTrue(CacheItem.fromList(items).getProceedTemplateList().isEmpty());
    }
}
