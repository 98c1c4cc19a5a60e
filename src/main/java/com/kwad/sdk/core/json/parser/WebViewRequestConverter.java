/*
 * Converts a web view data request, three strings for url, method and params, to and from JSON.
 * Reading maps a missing key to "" and also maps the text "null" to "", so a JSON null and a real
 * "null" string both become empty. Writing leaves out null or empty strings, and the reader
 * restores those as "".
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.webview.handler.GetDataHandler;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class WebViewRequestConverter implements JsonParser {

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		WebViewRequestConverter.readWebViewRequest((GetDataHandler.DataRequest) model, json);
	}
	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return WebViewRequestConverter.writeWebViewRequest((GetDataHandler.DataRequest) model, json);
	}
	
	
	private static void readWebViewRequest(GetDataHandler.DataRequest object, JSONObject jsonObject) {
		// With no object the request keeps whatever fields it already had.
		if (jsonObject == null) {
			return;
		}
		
		object.url = jsonObject.optString(StringDecoder.decode(""));
		// Any value that reads as the four-letter text null, a JSON null included, is stored as
		// "".
		if (JSONObject.NULL.toString().equals(object.url)) {
			object.url = "";
		}
		object.method = jsonObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.method)) {
			object.method = "";
		}
		object.params = jsonObject.optString(StringDecoder.decode(""));
		if (JSONObject.NULL.toString().equals(object.params)) {
			object.params = "";
		}
	}
	
	private static JSONObject writeWebViewRequest(GetDataHandler.DataRequest object, JSONObject jsonObject) {
		// A null target gets a new object; a given one is filled in place and returned.
		if (jsonObject == null) {
			jsonObject = new JSONObject();
		}
		// Null and empty are treated the same: neither adds a key, so url "" leaves the output
		// without that key.
		if (object.url != null && !object.url.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.url);
		}
		if (object.method != null && !object.method.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.method);
		}
		if (object.params != null && !object.params.equals("")) {
			JsonUtils.putValue(jsonObject, StringDecoder.decode(""), object.params);
		}
		return jsonObject;
	}
}
