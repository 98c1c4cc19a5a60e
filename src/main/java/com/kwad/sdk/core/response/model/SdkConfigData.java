package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

public final class SdkConfigData {

    @KsJson
    public static class CouponActiveConfig extends ResponseModel {
        public int popUpShowTimeSeconds;
        public String title, secondTitle, bottomTitle;
        public int videoThreshold, videoSeconds;
        public TemplateConfig couponOpenConfig, couponInfoConfig;
        public com.kwad.sdk.contentalliance.coupon.model.ActivityInfo activityInfo;
    }

    @KsJson
    public static class TemplateConfigMap extends ResponseModel {
        public TemplateConfig couponOpenConfig, couponInfoConfig;
    }
}
