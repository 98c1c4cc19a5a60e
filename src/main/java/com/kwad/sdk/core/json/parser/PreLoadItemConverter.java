/*
 * Maps a splash preload item's cache time, expiry time and preload id to and from a JSONObject.
 * parseJson and toJson cast the model and pass it to static helpers. The writer leaves out zero
 * numbers and empty ids, and the reader turns missing keys back into 0 and "", so each field
 * survives a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.splashscreen.SplashPreloadManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PreLoadItemConverter implements JsonParser {

	/**
	 * Throws ClassCastException if the model is not a PreLoadItem.
	 */
	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		PreLoadItemConverter.readPreLoadItem((SplashPreloadManager.PreLoadItem) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return PreLoadItemConverter.writePreLoadItem((SplashPreloadManager.PreLoadItem) model, json);
	}
	
	
	/**
	 * A null object leaves every field as it was.
	 */
	private static void readPreLoadItem(SplashPreloadManager.PreLoadItem object, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// Missing or non-numeric values read as 0; numeric strings such as "60" are parsed.
		object.cacheTime = jsonObject.optLong(StringDecoder.decode(""));
		object.expiredTime = jsonObject.optLong(StringDecoder.decode(""));
		object.preloadId = jsonObject.optString(StringDecoder.decode(""));
		// optString turns a JSON null into the text "null"
		if (JSONObject.NULL.toString().equals(object.preloadId)) {
			object.preloadId = "";
		}
	}
	
	private static JSONObject writePreLoadItem(SplashPreloadManager.PreLoadItem object, JSONObject jsonObject) {
		// With a null target a new object is built; otherwise the keys go into the caller's
		// object, which is returned.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		if (object.cacheTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.cacheTime);
		}
		if (object.expiredTime != 0) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.expiredTime);
		}
		if (object.preloadId != null && !object.preloadId.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.preloadId);
		}
		return jsonObject;
	}
}
