package com.kwad.sdk.ranger.config.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class RangerConfig extends ResponseModel {
    public int type;
    public List<RangerConfigItem> items;
}
