package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class AdSlotInfo extends ResponseModel {
    public long posId;
    public int slotType;
    public boolean showTopBar;
    public long expireTime;
    public int position, sort;
}
