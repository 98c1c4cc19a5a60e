package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;

import org.json.JSONArray;

@KsJson
public class b extends com.kwad.sdk.core.response.a.a {
    public String aqn, axl, axm, axn, aqo, axo, axp, Re;
    public int Wa, Wc;
    public String axq, Wd;
    public int Wf, Wg, axr, axs;
    public String axt, axu, axv;
    public int axw;
    public String axx, VZ, axy, axz;
    public JSONArray axA;
    public String axB;
    public int axC;
    public String axD, axE, axF;
    public long axG;
    public String axH, axI;
}
