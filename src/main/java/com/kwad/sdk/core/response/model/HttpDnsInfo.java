package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

import java.util.List;

@KsJson
public class HttpDnsInfo extends ResponseModel {
    public List<HttpDnsInfo.IpInfo> recommendList, backUpList, otherList;

    @KsJson
    public static class IpInfo extends ResponseModel {
        public String ip;
        public int weight;
    }
}
