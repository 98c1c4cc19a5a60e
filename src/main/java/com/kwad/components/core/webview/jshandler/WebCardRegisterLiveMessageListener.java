package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

public final class WebCardRegisterLiveMessageListener {

    @KsJson
    public static class AdLiveMessageInfoList extends ResponseModel {
        public List<WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo> adLiveMessageInfos;

        @KsJson
        public static class AdLiveMessageItemInfo extends ResponseModel {
            public String userName, content;
        }
    }
}
