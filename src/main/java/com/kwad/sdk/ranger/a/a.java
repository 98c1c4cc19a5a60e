package com.kwad.sdk.ranger.a;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class a extends com.kwad.sdk.core.response.a.a {
    public String aLe, aLf;
    public boolean aLg;
    public String aLh;
    public a.b aLi;
    public a aLj;

    public static class a_2 extends a {
    }

    @KsJson
    public static class b extends com.kwad.sdk.core.response.a.a {
        public String name;
        public boolean aLr;
        public List<a.a_2> aLs;
    }
}
