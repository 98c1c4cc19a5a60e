package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class AdStatusInfo extends ResponseModel {
    public boolean loadFromCache;
    public long loadDataTime, downloadFinishTime;
    public int downloadType;
    public long downloadSize;
}
