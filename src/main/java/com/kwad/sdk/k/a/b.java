/*
 * Holds three integers and converts them to and from JSON. parseJson fills the fields from a
 * JSONObject, and toJson writes them into a fresh object under decoded keys. Iu returns null
 * unless a flag from the h service allows it, and otherwise delegates to ay.Iu.
 */
package com.kwad.sdk.k.a;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.a.h;
import com.kwad.sdk.utils.ay;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class b extends com.kwad.sdk.core.response.a.a implements b_2 {
    public int aKo;
    public int aKp;
    public int aKq;

    public b(int i, int j, int k) {
        aKo = i;
        aKp = j;
        aKq = k;
    }

    /**
     * Synchronized on the class, so concurrent callers reach ay.Iu one at a time. The xW check
     * runs first, and a false result yields null, which callers must handle.
     */
    public static synchronized b Iu() {
        if (!ServiceProvider.get(h.class).xW())
            return null;
        return ay.Iu();
    }

    /**
     * A null object leaves every field unchanged. Otherwise each absent key sets its field to -1
     * instead of keeping the old value.
     */
    private static void a(b info, JSONObject jsonobject)
    {
        if(jsonobject == null)
            return;
        info.aKo = jsonobject.optInt(StringDecoder.decode(""), -1);
        info.aKp = jsonobject.optInt(StringDecoder.decode(""), -1);
        info.aKq = jsonobject.optInt(StringDecoder.decode(""), -1);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonobject)
    {
        a(this, jsonobject);
        // The subclass fields are filled before afterParseJson runs, so that hook sees the object
        // already parsed.
        super.afterParseJson(jsonobject);
    }

    private static JSONObject b(b info, JSONObject jsonobject)
    {
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKo);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKp);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKq);
        return jsonobject;
    }

    @Override
    public final JSONObject toJson()
    {
        JSONObject jsonobject = new JSONObject();
        b(this, jsonobject);
        return jsonobject;
    }
}
