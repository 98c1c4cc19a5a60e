/*
 * Converts the x, y, width and height fields of a com.kwad.sdk.core.webview.d.b.b model to and
 * from a JSONObject. a reads all four fields, and b writes only those that are nonzero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bs implements d_2 {
	@Override
	public final void a(b_2 jsonModel, JSONObject json) {
		a((com.kwad.sdk.core.webview.d.b.b) jsonModel, json);
	}

	@Override
	public final JSONObject b(b_2 jsonModel, JSONObject json) {
		return b((com.kwad.sdk.core.webview.d.b.b) jsonModel, json);
	}

	private static void a(com.kwad.sdk.core.webview.d.b.b bounds, JSONObject json) {
		if (json == null) {
			return;
		}
		// optDouble returns NaN, not 0, for a missing or non-numeric key, whereas optInt below
		// returns 0.
		bounds.x = json.optDouble(StringDecoder.decode(""));
		bounds.y = json.optDouble(StringDecoder.decode(""));
		bounds.width = json.optInt(StringDecoder.decode(""));
		bounds.height = json.optInt(StringDecoder.decode(""));
	}

	private static JSONObject b(com.kwad.sdk.core.webview.d.b.b bounds, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}
		// The exact comparison with 0.0 leaves out only a true zero. -0.0 also compares equal, so
		// it is skipped too.
		if (bounds.x != 0.0D) {
			t.putValue(json, StringDecoder.decode(""), bounds.x);
		}
		if (bounds.y != 0.0D) {
			t.putValue(json, StringDecoder.decode(""), bounds.y);
		}
		if (bounds.width != 0) {
			t.putValue(json, StringDecoder.decode(""), bounds.width);
		}
		if (bounds.height != 0) {
			t.putValue(json, StringDecoder.decode(""), bounds.height);
		}
		return json;
	}
}
