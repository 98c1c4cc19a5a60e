package com.kwad.components.ad.reward;

import com.ksad.json.annotation.KsJson;

public final class i_2 {

    @KsJson
    public static class c extends com.kwad.sdk.core.response.a.a {
        public int style;
        public String title, pR, pS, pT, pU, pV, pW, pX, pY;
    }
}
