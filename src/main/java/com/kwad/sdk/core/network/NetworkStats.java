package com.kwad.sdk.core.network;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class NetworkStats extends ResponseModel {
    public long value1, value2, value3;
    public int count1;
    public long value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16;
    public int count2;
    public String text1;
    public int count3, result;
    public long value17;
    public String text2;
    public int count4, count5, count6, count7;
}
