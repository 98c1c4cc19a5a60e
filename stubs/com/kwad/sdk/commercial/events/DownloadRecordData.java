package com.kwad.sdk.commercial.events;

import com.kwad.sdk.commercial.params.CommercialInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's commercial log message DownloadRecordData (not in the tree): the fields its callers set on the base commercial info. */
public class DownloadRecordData extends CommercialInfo {
    public int status;
    public int installSource, installChannel;
    public long duration;

    public static DownloadRecordData create() {
        return new DownloadRecordData();
    }

    public DownloadRecordData setAdTemplate(AdTemplate adTemplate) {
        if (adTemplate != null) {
            llsid = adTemplate.llsid;
            posId = adTemplate.posId;
        }
        return this;
    }

    public DownloadRecordData setStatus(int status) {
        this.status = status;
        return this;
    }

    public DownloadRecordData setInstallSource(int installSource) {
        this.installSource = installSource;
        return this;
    }

    public DownloadRecordData setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public DownloadRecordData setInstallChannel(int installChannel) {
        this.installChannel = installChannel;
        return this;
    }

    public DownloadRecordData setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public DownloadRecordData setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
