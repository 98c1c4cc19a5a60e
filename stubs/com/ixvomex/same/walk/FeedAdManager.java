// Stand-in for a part of the ad aggregator's CSJ channel (the aggregator SDK is not served by any registry; no network):
// keeps the loaded feed ads; the aggregator's load reporting is not rebuilt.
package com.ixvomex.same.walk;

import java.util.ArrayList;
import java.util.List;

public class FeedAdManager {
    public final List<FeedAdHolder> cache = new ArrayList<>();

    public void cacheAdHolder(FeedAdHolder holder) {
        cache.add(holder);
    }

    public static void notifyLoaded(FeedAdManager manager, FeedAdHolder holder, String[] slotIds) {
    }

    public static void notifyError(FeedAdManager manager, int code, String message, String slotId) {
    }

    public static void notifyFailed(FeedAdManager manager, int code, String message, String slotId) {
    }
}
