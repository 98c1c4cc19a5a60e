package com.kwad.components.ad.reward.listener;

import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's reward-listener registry (not in the tree): the app's listener for each shown ad. */
public final class RewardListenerRegistry {
    private static final Map<String, KsRewardVideoAd.RewardAdInteractionListener> LISTENERS = new ConcurrentHashMap<>();

    public static void register(String uniqueId, KsRewardVideoAd.RewardAdInteractionListener listener) {
        LISTENERS.put(uniqueId == null ? "" : uniqueId, listener);
    }

    public static KsRewardVideoAd.RewardAdInteractionListener getListener(String uniqueId) {
        return LISTENERS.get(uniqueId == null ? "" : uniqueId);
    }
}
