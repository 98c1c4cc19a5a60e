/*
 * Converts a ranger config, an integer type plus a list of nested items, to and from JSON. Reading
 * rebuilds the item list by letting each RangerConfigItem parse its own array element. Writing
 * adds the type only when it is nonzero and always hands the list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.ranger.config.model.RangerConfig;
import com.kwad.sdk.ranger.config.model.RangerConfigItem;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RangerConfigConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		RangerConfigConverter.readRangerConfig((RangerConfig) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return RangerConfigConverter.writeRangerConfig((RangerConfig) model, json);
	}
	
	
	private static void readRangerConfig(RangerConfig object, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		object.type = jsonObject.optInt(StringDecoder.decode(""));
		// The list is replaced on every read, so after a non-null object it is never null; an
		// absent or non-array key leaves it empty.
		object.items = new ArrayList<RangerConfigItem>();
		JSONArray itemsArray = jsonObject.optJSONArray(StringDecoder.decode(""));
		if (itemsArray != null) {
			for (int i = 0; i < itemsArray.length(); i++) {
				// One item is made for each array slot, so the list length equals the array
				// length; optJSONObject gives null for a slot that is not an object.
				RangerConfigItem itemsItem = new RangerConfigItem();
				itemsItem.parseJson(itemsArray.optJSONObject(i));
				object.items.add(itemsItem);
			}
		}
	}
	
	private static JSONObject writeRangerConfig(RangerConfig object, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (object.type != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.type);
		}
		// Unlike type, the list is passed on with no emptiness check.
		JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.items);
		return jsonObject;
	}
}
