/*
 * Records seven integer flags and converts them to and from JSON. The constructor zeroes them all
 * and, when given a Context, sets aKv from a secure system setting. The public bX(boolean) setters
 * route a flag through bH, which stores 1 for true and 2 for false. parseJson reads each field
 * with optInt, and toJson writes all seven under decoded keys before calling afterToJson.
 */
package com.kwad.sdk.k.a;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class d extends com.kwad.sdk.core.response.a.a implements b_2 {
    public int aKr;
    public int aKs;
    public int aKt;
    public int aKu;
    public int aKv;
    public int aKw;
    public int aKx;

    public d(Context context) {
        aKr = 0;
        aKs = 0;
        aKt = 0;
        aKu = 0;
        aKv = 0;
        aKw = 0;
        aKx = 0;
        if (context != null)
        {
            // getInt defaults to 0 when the setting is missing, so a missing setting counts as
            // false. Any value above 0, for example 1 or 3, gives aKv = 1, while 0 or a negative
            // value gives aKv = 2.
            bE(Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""), 0) > 0);
        }
    }

    /**
     * Encodes true as 1 and false as 2, so the 0 left by the constructor still tells an unset
     * field apart from an explicit false.
     */
    private static int bH(boolean flag)
    {
        if (flag)
        {
            return 1;
        } else
        {
            return 2;
        }
    }

    @Override
    public final void parseJson(@Nullable JSONObject jsonobject)
    {
        a(this, jsonobject);
        afterParseJson(jsonobject);
    }

    /**
     * Does nothing for a null object. Otherwise it overwrites all seven fields, using 0 for any
     * key that is absent or not numeric, which reads back as unset.
     */
    private void a(d info, JSONObject jsonobject)
    {
        if(jsonobject == null)
            return;
        info.aKr = jsonobject.optInt(StringDecoder.decode(""));
        info.aKs = jsonobject.optInt(StringDecoder.decode(""));
        info.aKt = jsonobject.optInt(StringDecoder.decode(""));
        info.aKu = jsonobject.optInt(StringDecoder.decode(""));
        info.aKv = jsonobject.optInt(StringDecoder.decode(""));
        info.aKw = jsonobject.optInt(StringDecoder.decode(""));
        info.aKx = jsonobject.optInt(StringDecoder.decode(""));
        super.afterParseJson(jsonobject);
    }

    private static JSONObject b(d info, JSONObject jsonobject)
    {
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKr);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKs);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKt);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKu);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKv);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKw);
        t.putValue(jsonobject, StringDecoder.decode(""), info.aKx);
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

    /**
     * Private, and called only from the constructor after the system-setting read.
     */
    private void bE(boolean flag)
    {
        aKv = bH(flag);
    }

    /**
     * Each public setter below stores 1 for true and 2 for false into its own field through bH.
     */
    public final void bB(boolean flag)
    {
        aKr = bH(flag);
    }

    public final void bC(boolean flag)
    {
        aKs = bH(flag);
    }

    public final void bD(boolean flag)
    {
        aKt = bH(flag);
    }

    public final void bF(boolean flag)
    {
        aKw = bH(flag);
    }

    public final void bG(boolean flag)
    {
        aKx = bH(flag);
    }
}
