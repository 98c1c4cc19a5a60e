package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class TemplateConfig extends ResponseModel {
    public String h5Url, h5Version, h5Checksum;
}
