package com.kwad.sdk.crash.online.monitor.block;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class BlockInfo extends ResponseModel {
    public String blockType, errorMsg;
    public boolean isOnline, mainThreadOnly;
}
