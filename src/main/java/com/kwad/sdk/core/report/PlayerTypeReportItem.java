package com.kwad.sdk.core.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import org.json.JSONArray;
import org.json.JSONObject;

@KsJson
public class PlayerTypeReportItem extends ResponseModel {
    public int playerTypeBits;

    public PlayerTypeReportItem() {
    }

    public PlayerTypeReportItem(long actionType) {
        this.actionType = actionType;
    }

    public long timestamp;
    public String sessionId;
    public long IA, auN, actionType;
    public String WA;
    public long llsid;
    public JSONObject auO, auP;
    public long posId;
    public int contentType, realShowType;
    public long photoId, position, auQ, auR, auS, ZB, blockDuration, auT, auU, auV, auW;
    public int contentSourceType, auX;
    public String entryPageSource;
    public com.kwad.sdk.core.scene.URLPackage urlPackage, auY;
    public long Ru;
    public String auZ;
    public JSONArray ava, avb;
    public PlayerTypeReportItem.ReportCounts avc;
    public int avd, ave, avf, WB, avg;
    public String avh, errorMsg;
    public int errorCode;
    public long creativeId;
    public String avk;
    public JSONObject avl;
    public JSONArray avm;
    public long downloadDuration;
    public int pageType, avn, avo, avp;
    public JSONArray avr;
    public boolean avs;
    public String avt;
    public int avu;
    public long clickTime, avw;
    public int avx;
    public String avy;
    public long avz, avA, avB, avC;
    public String avD, Qs;
    public long Qz, QA;
    public int avE;
    public JSONArray avF;
    public long Qy;
    public JSONArray avI;
    public String avJ, avK, avL, avM, avN;
    public int avO;
    public String avP, avQ, trace;
    public int avR, avS;
    public String sdkVersion, avT, VU;
    public int VW;
    public long avU, avV, ard;
    public String Ix, Iy;

    public static class ReportCounts extends ResponseModel {
    }
}
