/*
 * Holds one sensor reading: its type, a list of float values and a timestamp. parseJson reads only
 * the type and the timestamp. toJson writes those two, and then its afterToJson override adds the
 * aKy list under its own key, so the list is written out but never read back here.
 */
package com.kwad.sdk.k.a;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class e extends com.kwad.sdk.core.response.a.a implements b_2 {
    public int sensorType;
    public List<Float> aKy;
    public long timestamp;

    /**
     * sensorType -1 and timestamp 0 are the empty defaults. aKy starts as an empty ArrayList, so
     * it is non-null unless it is reassigned.
     */
    public e() {
        sensorType = -1;
        aKy = new ArrayList<>();
        timestamp = 0L;
    }

    /**
     * With a null object both fields keep their defaults. With a present object, an absent key
     * reads as 0 for either field, so a missing type becomes 0 rather than -1.
     */
    private void a(e info, JSONObject jsonobject)
    {
        if(jsonobject == null)
            return;
        info.sensorType = jsonobject.optInt(StringDecoder.decode(""));
        info.timestamp = jsonobject.optLong(StringDecoder.decode(""));
        super.afterToJson(jsonobject);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonobject)
    {
        a(this, jsonobject);
        super.afterParseJson(jsonobject);
    }

    private static JSONObject b(e info, JSONObject jsonobject)
    {
        t.putValue(jsonobject, StringDecoder.decode(""), info.sensorType);
        t.putValue(jsonobject, StringDecoder.decode(""), info.timestamp);
        return jsonobject;
    }

    @Override
    public final JSONObject toJson()
    {
        JSONObject jsonobject = new JSONObject();
        b(this, jsonobject);
        afterToJson(jsonobject);
        return jsonobject;
    }

    @Override
    public final void afterToJson(JSONObject jsonobject)
    {
        // The superclass output is written first, then the list is added under a decoded key.
        super.afterToJson(jsonobject);
        t.putValue(jsonobject, StringDecoder.decode(""), aKy);
    }
}
