/*
 * Static helpers for a reward video listener: forwarding the reward type to onExtraRewardVerify,
 * creating a fresh RewardInfo, and checking by reflection whether the listener's class has a
 * public method of a given name.
 */
package com.kwad.components.ad.reward.interaction;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.reflect.Method;

public final class RewardListenerHelper {
	public static void notifyExtraRewardVerify(RewardInfo rewardInfo, KsRewardVideoAd.RewardAdInteractionListener listener) {
		if (listener != null && rewardInfo != null)
			try {
				listener.onExtraRewardVerify(rewardInfo.getType());
			} catch (Throwable throwable) {
			}
	}

	public static RewardInfo createState() {
		return new RewardInfo(1);
	}

	public static boolean hasListenerMethod(KsRewardVideoAd.RewardAdInteractionListener listener) {
		if (listener != null) {
			try {
				// getMethods includes inherited public methods, so a match in a superclass counts.
				Method[] methodArray = listener.getClass().getMethods();
				for (Method method : methodArray) {
					if (StringDecoder.decode("").equals(method.getName()))
						return true;
				}
			} catch (Throwable throwable) {
			}
			return false;
		}
		return false;
	}
}
