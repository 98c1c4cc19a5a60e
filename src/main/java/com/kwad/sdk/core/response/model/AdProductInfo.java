package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class AdProductInfo extends ResponseModel {
    public String icon, name, price, originPrice;
    public List<CouponInfo> couponList;
    public String volume, rating;
    public AdProductInfo.SpikeInfo seckillInfo;

    public boolean isCouponListEmpty() {
        return couponList == null || couponList.isEmpty();
    }

    @KsJson
    public static class SpikeInfo extends ResponseModel {
        public long endTime;
        public int soldStock, originalStock;
    }
}
