package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class WebCardVideoPositionHandler {

    @KsJson
    public static class VideoPosition extends ResponseModel {
        public double leftMarginRation, topMarginRation, widthRation, heightWidthRation;
        public int leftMargin, topMargin, width, height, borderRadius;

        @KsJson
        public static class KSAdJSCornerModel extends ResponseModel {
            public double topLeft, topRight, bottomRight, bottomLeft;
        }
    }
}
