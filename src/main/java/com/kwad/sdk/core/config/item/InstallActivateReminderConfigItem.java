package com.kwad.sdk.core.config.item;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class InstallActivateReminderConfigItem {

    @KsJson
    public static class InstallActivateReminderConfig extends ResponseModel {
        public int noticeTotalCount, perAppNoticeCount, noticeAppearTime, noticeContinueTime;
    }
}
