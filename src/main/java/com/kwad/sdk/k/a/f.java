/*
 * Holds two integer settings that default to -1 and converts them to and from JSON under decoded
 * keys. Iv returns null unless the xU flag of the h service is true, and otherwise obtains its
 * instance from ay.Iv.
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

public final class f extends com.kwad.sdk.core.response.a.a
    implements b_2 {
    public int aKz;
    public int aKA;

    /**
     * Class-synchronized like b.Iu, but gated on xU instead of xW. Callers must handle the null
     * result.
     */
    public static synchronized f Iv()
    {
        if (!ServiceProvider.get(h.class).xU())
        {
            return null;
        } else
        {
            return ay.Iv();
        }
    }

    public f() {
        aKz = -1;
        aKA = -1;
    }

    /**
     * Null leaves both fields as they were. A present object sets each field to its value, or to
     * -1 when the key is absent, so parsing never keeps stale values.
     */
    private void a(f config, JSONObject jsonobject)
    {
        if(jsonobject == null)
            return;
        config.aKz = jsonobject.optInt(StringDecoder.decode(""), -1);
        config.aKA = jsonobject.optInt(StringDecoder.decode(""), -1);
        super.afterToJson(jsonobject);
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonobject)
    {
        a(this, jsonobject);
        super.afterParseJson(jsonobject);
    }

    private static JSONObject b(f config, JSONObject jsonobject)
    {
        t.putValue(jsonobject, StringDecoder.decode(""), config.aKz);
        t.putValue(jsonobject, StringDecoder.decode(""), config.aKA);
        return jsonobject;
    }

    @Override
    public final JSONObject toJson()
    {
        JSONObject jsonobject = new JSONObject();
        b(this, jsonobject);
        super.afterToJson(jsonobject);
        return jsonobject;
    }
}
