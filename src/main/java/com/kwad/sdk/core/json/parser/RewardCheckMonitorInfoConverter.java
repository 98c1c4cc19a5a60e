/*
 * Converts a reward check monitor record of seven numeric fields, four ints and three longs, to
 * and from JSON. Both directions cast the model and go through private static helpers. The writer
 * leaves out any field equal to 0, and the reader turns a missing key back into 0, so zero values
 * survive a round trip without being stored.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.check.RewardCheckMonitorInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class RewardCheckMonitorInfoConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		RewardCheckMonitorInfoConverter.readRewardCheckMonitorInfo((RewardCheckMonitorInfo) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return RewardCheckMonitorInfoConverter.writeRewardCheckMonitorInfo((RewardCheckMonitorInfo) model, json);
	}
	
	
	private static void readRewardCheckMonitorInfo(RewardCheckMonitorInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// optInt narrows through Number.intValue, so a number beyond int range wraps and 3.7
		// becomes 3; missing or unparsable values give 0.
		object.checkType = jsonObject.optInt(StringDecoder.decode(""));
		object.requestStatus = jsonObject.optInt(StringDecoder.decode(""));
		object.code = jsonObject.optInt(StringDecoder.decode(""));
		// The three long fields use optLong, which keeps values past the int range, such as
		// 3000000000, whole.
		object.creativeId = jsonObject.optLong(StringDecoder.decode(""));
		object.dataLoadInterval = jsonObject.optLong(StringDecoder.decode(""));
		object.posId = jsonObject.optLong(StringDecoder.decode(""));
		object.enviType = jsonObject.optInt(StringDecoder.decode(""));
	}
	
	private static JSONObject writeRewardCheckMonitorInfo(RewardCheckMonitorInfo object, JSONObject jsonObject) {
		// With a null target a new object is created; a given one is filled in place and returned.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Each check below drops a zero value: checkType 0 adds no key, while checkType 2 does.
		if (object.checkType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.checkType);
		}
		if (object.requestStatus != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.requestStatus);
		}
		if (object.code != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.code);
		}
		if (object.creativeId != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.creativeId);
		}
		if (object.dataLoadInterval != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.dataLoadInterval);
		}
		if (object.posId != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.posId);
		}
		if (object.enviType != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.enviType);
		}
		return jsonObject;
	}
}
