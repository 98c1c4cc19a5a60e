package com.kwad.components.core.video.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class VideoReporter {

    @KsJson
    public static class VideoPlayStats extends ResponseModel {
        public long startTime, endTime, videoDuration;
        public int playCount;
        public String videoUrl;
        public long llsid, creativeId, photoId;
        public String extraInfo;
    }

    @KsJson
    public static class VideoResult extends ResponseModel {
        public int code;
        public String msg, videoUrl;
        public long llsid, creativeId, photoId;
        public String extraInfo;
    }
}
