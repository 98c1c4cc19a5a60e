package com.kwad.sdk.core.imageloader;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class ImageLoaderInfo extends ResponseModel {
    public int totalCount, failedCount, successCount;
    public double duration;
}
