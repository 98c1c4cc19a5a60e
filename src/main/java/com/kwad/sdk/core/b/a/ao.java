/*
 * Converts an AdInfo.AdTrackInfo, an integer type plus a list of URL strings, to and from a JSON
 * object. a() reads both fields, and b() writes the list always but the type only when it is
 * nonzero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads and writes {@link AdInfo.AdTrackInfo} from and to JSON. */
public final class ao implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
        if (json != null) {
            adTrackInfo.type = json.optInt(StringDecoder.decode(""));
            // The URL list is replaced on every read, so a missing array gives an empty list.
            adTrackInfo.urls = new ArrayList();
            JSONArray jsonArray = json.optJSONArray(StringDecoder.decode(""));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is cast to String, so the array is expected to hold only
                    // strings.
                    adTrackInfo.urls.add((String) jsonArray.opt(i));
                }
            }
        }
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        AdInfo.AdTrackInfo adTrackInfo = (AdInfo.AdTrackInfo) jsonModel;
        if (json == null) {
            json = new JSONObject();
        }
        // A zero type is omitted since optInt reads a missing key as 0; the URL list is written
        // even when empty.
        if (adTrackInfo.type != 0) {
            com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTrackInfo.type);
        }
        com.kwad.sdk.utils.t.putValue(json, StringDecoder.decode(""), adTrackInfo.urls);
        return json;
    }
}
