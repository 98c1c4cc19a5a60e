package com.kwad.components.ad.feed.monitor;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class FeedPageInfo extends ResponseModel {
    public int status, loadStatus, adNum, type;
    public long loadType, loadDataDuration, resourceLoadDuration;
    public int materialType;
    public String materialUrl;
    public long renderDuration;
    public int renderType, expectedRenderType;
    public long convertDuration;
    public String extMsg, abParams;
    public int callbackType;
    public List<FeedPageInfo.FeedMaterial> materialInfoList;

    @KsJson
    public static class FeedMaterial extends ResponseModel {
        public int materialType;
        public String materialUrl;
        public long creativeId;
    }
}
