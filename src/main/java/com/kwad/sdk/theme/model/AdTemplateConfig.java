package com.kwad.sdk.theme.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class AdTemplateConfig extends ResponseModel {
    public List<String> names;
    public List<AdTemplateConfig.Item> items;

    public static class Item extends ResponseModel {
    }
}
