package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebCardRegisterLiveShopListener {

    @KsJson
    public static class AdLiveItemShopInfo extends ResponseModel {
        public int status;
        public String title, url, price;
    }
}
