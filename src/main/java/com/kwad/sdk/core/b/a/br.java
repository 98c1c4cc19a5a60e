/*
 * Maps AdInfo.CallBackStrategyInfo to and from a JSONObject: two millisecond integers that have
 * defaults, and two boolean switches. Unlike the zero-skipping writers beside it, b always writes
 * both integers and writes a switch only when it is true.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class br implements d_2 {
	@Override
	public final void a(b_2 jsonModel, JSONObject json) {
		a((AdInfo.CallBackStrategyInfo) jsonModel, json);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject json) {
		return b((AdInfo.CallBackStrategyInfo) jsonModel, json);
	}

	private static void a(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
		if (json == null) {
			return;
		}
		// When the key is absent or not numeric, the default comes from parsing a decoded string.
		// new Integer throws NumberFormatException if that text is not an integer.
		callBackStrategyInfo.impressionCheckMs = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
		callBackStrategyInfo.callBackAdvanceMs = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
		// optBoolean gives false for a missing or non-boolean value, which matches b leaving false
		// switches out.
		callBackStrategyInfo.serverCheckSwitch = json.optBoolean(StringDecoder.decode(""));
		callBackStrategyInfo.rewardAdvanceSwitch = json.optBoolean(StringDecoder.decode(""));
	}

	private static JSONObject b(AdInfo.CallBackStrategyInfo callBackStrategyInfo, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		t.putValue(json, StringDecoder.decode(""), callBackStrategyInfo.impressionCheckMs);
		t.putValue(json, StringDecoder.decode(""), callBackStrategyInfo.callBackAdvanceMs);
		if (callBackStrategyInfo.serverCheckSwitch) {
			t.putValue(json, StringDecoder.decode(""), callBackStrategyInfo.serverCheckSwitch);
		}
		if (callBackStrategyInfo.rewardAdvanceSwitch) {
			t.putValue(json, StringDecoder.decode(""), callBackStrategyInfo.rewardAdvanceSwitch);
		}
		return json;
	}
}
