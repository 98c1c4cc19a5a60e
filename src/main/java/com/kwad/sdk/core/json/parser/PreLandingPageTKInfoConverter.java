/*
 * Converts the one show-type integer of a pre-landing-page info model to and from a JSONObject.
 * parseJson and toJson cast the generic model and pass it to private static helpers; reading fills
 * the model in place, and writing adds one key to a given or new object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PreLandingPageTKInfoConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		PreLandingPageTKInfoConverter.readPreLandingPageTKInfo((AdMatrixInfo.PreLandingPageTKInfo) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return PreLandingPageTKInfoConverter.writePreLandingPageTKInfo((AdMatrixInfo.PreLandingPageTKInfo) model, json);
	}
	
	
	private static void readPreLandingPageTKInfo(AdMatrixInfo.PreLandingPageTKInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			return;
		}
		
		// the fallback value is parsed from an encoded string
		object.preLandingPageShowType = jsonObject.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
		
	}
	
	private static JSONObject writePreLandingPageTKInfo(AdMatrixInfo.PreLandingPageTKInfo object, JSONObject jsonObject) {
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}

		// Written even when zero, so a zero value reads back as zero and not as the fallback.
		JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.preLandingPageShowType);
		return jsonObject;
	}
}
