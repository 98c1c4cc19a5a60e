package com.kwad.sdk.core.config.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class ReadyConfigItem {

    @KsJson
    public static class ConfigPair extends ResponseModel {
        public String key, value;
    }
}
