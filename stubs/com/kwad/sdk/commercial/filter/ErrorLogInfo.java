package com.kwad.sdk.commercial.filter;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's commercial log message ErrorLogInfo (not in the tree): the fields its callers set on the base commercial info. */
public class ErrorLogInfo extends CommercialInfo {
    public int type;
    public int code;
    public String errorInfo;
    public int detailCode;
    public String url, redirectUrl;
    public int retryCount;

    public static ErrorLogInfo create() {
        return new ErrorLogInfo();
    }

    public ErrorLogInfo setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }

    public ErrorLogInfo setType(int type) {
        this.type = type;
        return this;
    }

    public ErrorLogInfo setCode(int code) {
        this.code = code;
        return this;
    }

    public ErrorLogInfo setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
        return this;
    }

    public ErrorLogInfo setDetailCode(int detailCode) {
        this.detailCode = detailCode;
        return this;
    }

    public ErrorLogInfo setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public ErrorLogInfo setUrl(String url) {
        this.url = url;
        return this;
    }

    public ErrorLogInfo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
