/*
 * Converts a reward timing setting, a long millisecond delay and an int timing type, to and from
 * JSON. parseJson and toJson cast the model and hand it to static helpers. The reader fills the
 * model in place, and the writer adds only nonzero fields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.timing.RewardTimingInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardTimingInfoConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		RewardTimingInfoConverter.readRewardTimingInfo((RewardTimingInfo) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return RewardTimingInfoConverter.writeRewardTimingInfo((RewardTimingInfo) model, json);
	}
	
	
	private static void readRewardTimingInfo(RewardTimingInfo object, JSONObject jsonObject) {
		// A null object is ignored, and the model stays as it was.
		if (jsonObject == null) {
			return;
		}
		
		object.delayMillis = jsonObject.optLong(StringDecoder.decode(""));
		object.timingType = jsonObject.optInt(StringDecoder.decode(""));
	}
	
	private static JSONObject writeRewardTimingInfo(RewardTimingInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Skipping 0 loses nothing, because a missing key reads back as 0 through optLong and
		// optInt.
		if (object.delayMillis != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.delayMillis);
		}
		if (object.timingType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.timingType);
		}
		return jsonObject;
	}
}
