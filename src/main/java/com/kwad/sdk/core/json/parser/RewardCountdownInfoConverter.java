/*
 * Converts a reward countdown setting, a long delay in milliseconds and an int countdown type, to
 * and from JSON. parseJson and toJson cast the model and pass it on; a zero field is not written,
 * and an absent key reads back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.countdown.RewardCountdownInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardCountdownInfoConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		RewardCountdownInfoConverter.readRewardCountdownInfo((RewardCountdownInfo) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return RewardCountdownInfoConverter.writeRewardCountdownInfo((RewardCountdownInfo) model, json);
	}
	
	
	private static void readRewardCountdownInfo(RewardCountdownInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// With no key the delay reads as 0; a value of 1500.9 is cut to 1500.
		object.delayMillis = jsonObject.optLong(StringDecoder.decode(""));
		object.countdownType = jsonObject.optInt(StringDecoder.decode(""));
	}
	
	private static JSONObject writeRewardCountdownInfo(RewardCountdownInfo object, JSONObject jsonObject) {
		// A null target gives a new object; otherwise the given one is filled and returned.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (object.delayMillis != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.delayMillis);
		}
		if (object.countdownType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.countdownType);
		}
		return jsonObject;
	}
}
