/*
 * Converts a ranger info model to and from JSON: a timestamp, a duration, a ratio and three lists
 * (keyword strings, nested items and nested config entries). The reader replaces every list before
 * filling it and hands each nested element to that element type's own parseJson. The writer skips
 * zero scalars and passes each list to JsonUtils.putValue every time. Reads and writes handle the
 * same fields in the same order.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.RangerInfo;
import com.kwad.sdk.ranger.model.RangerEntry;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerInfoConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		RangerInfoConverter.readRangerInfo((RangerInfo) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return RangerInfoConverter.writeRangerInfo((RangerInfo) model, json);
	}
	
	
	private static void readRangerInfo(RangerInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		object.timestamp = jsonObject.optLong(StringDecoder.decode(""));
		// A new list on each read means keywords from an earlier parse never survive; a missing
		// array gives an empty list.
		object.keywords = new ArrayList<String>();
		JSONArray keywordsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
		if (keywordsArray != null) {
			for (int i = 0; i < keywordsArray.length(); i++) {
				// Each element is cast to String, so a number or nested object in the array throws
				// ClassCastException.
				object.keywords.add((String) keywordsArray.opt(i));
			}
		}
		object.items = new ArrayList<RangerInfo.Item>();
		JSONArray itemsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
		if (itemsArray != null) {
			for (int i = 0; i < itemsArray.length(); i++) {
				// One object is made per slot, as for configs below, so the list size equals the
				// array size.
				RangerInfo.Item itemsItem = new RangerInfo.Item();
				itemsItem.parseJson(itemsArray.optJSONObject(i));
				object.items.add(itemsItem);
			}
		}
		object.duration = jsonObject.optLong(StringDecoder.decode(""));
		// optDouble gives NaN, not 0, when the key is missing or not numeric.
		object.ratio = jsonObject.optDouble(StringDecoder.decode(""));
		object.configs = new ArrayList<RangerEntry>();
		JSONArray configsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
		if (configsArray != null) {
			for (int i = 0; i < configsArray.length(); i++) {
				RangerEntry configsItem = new RangerEntry();
				configsItem.parseJson(configsArray.optJSONObject(i));
				object.configs.add(configsItem);
			}
		}
	}
	
	private static JSONObject writeRangerInfo(RangerInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Zero timestamp, duration and ratio are skipped; a missing timestamp or duration reads
		// back as 0.
		if (object.timestamp != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.timestamp);
		}
		JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.keywords);
		JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.items);
		if (object.duration != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.duration);
		}
		if (object.ratio != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.ratio);
		}
		JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.configs);
		return jsonObject;
	}
}
