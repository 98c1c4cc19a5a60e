package com.kwad.sdk.core.webview.resource.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

@KsJson
public class PackageResource extends ResponseModel {
    public int status;
    public String contentEncoding, primaryText, secondaryText;
    public com.kwad.sdk.core.webview.cache.model.ExtraStringsParams extraParams;
}
