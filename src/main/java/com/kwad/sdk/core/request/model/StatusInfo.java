package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class StatusInfo extends com.kwad.sdk.core.response.a.a {
    public int axP, axQ;
    public StatusInfo.SplashAdInfo axR;
    public StatusInfo.NativeAdRequestInfo axS;
    public List<f> axT;

    @KsJson
    public static class NativeAdRequestInfo extends ResponseModel {
        public StatusInfo.NativeAdStyleControl nativeAdStyleControl;
    }

    @KsJson
    public static class NativeAdStyleControl extends ResponseModel {
        public boolean enableShake;
    }

    @KsJson
    public static class SplashAdInfo extends ResponseModel {
        public int dailyShowCount;
        public StatusInfo.SplashStyleControl splashStyleControl;
    }

    @KsJson
    public static class SplashStyleControl extends com.kwad.sdk.core.response.a.a {
        public boolean disableShake, disableRotate, disableSlide;
    }
}
