package com.kwad.sdk.core.config.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class StringOnlyConfigItem {

    @KsJson
    public static class ConfigRange extends ResponseModel {
        public int min, max;
    }
}
