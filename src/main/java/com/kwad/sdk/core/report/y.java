package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;

public final class y {

    @KsJson
    public static class a extends com.kwad.sdk.core.response.a.a {
        public String templateId, awj;
        public int awk, awl, awm, awo, awp;
    }

    @KsJson
    public static class b extends com.kwad.sdk.core.response.a.a {
        public int awr, aws, kg, awt, awu;
        public String awv;
        public long aww;
        public int awx;
        public long awy;
        public int adnType;
        public String adnName;
        public int awz, awA;
        public String WA;
        public int awB;
        public String awC;
        public int awD, downloadSource, awE;
        public String awF, awG;
        public int awH, auX;
        public String awI, awJ;
        public int awK, awL;
        public long awM, KR, awN;
        public int awO, awP, awQ, awR;
        public y.a awS;
        public int NG;
        public long vu;
        public int awT, awU, awV;
        public double kj;
        public String awW;
        public int awX, awY, adxResult, awZ, axa, axb, axc;
        public String axd;
    }
}
