package com.kwad.sdk.ranger;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class RangerInfo extends ResponseModel {
    public long timestamp;
    public List<String> keywords;
    public List<RangerInfo.Item> items;
    public long duration;
    public double ratio;
    public List<com.kwad.sdk.ranger.model.RangerEntry> configs;

    public static class Item extends ResponseModel {
    }
}
