package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class PhotoInfo extends ResponseModel {
    public String mOriginJString;
    public PhotoInfo.BaseInfo baseInfo;
    public PhotoInfo.VideoInfo videoInfo;

    @KsJson
    public static class BaseInfo extends ResponseModel {
        public long photoId;
        public String sdkExtraData, title;
        public int photoDescribeSize, photoTitleSize;
        public String shareUrl;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public String recoExt;
        public long likeCount, commentCount, viewCount, createTime;
        public String videoDesc;
        public long playTimes, videoUrlCacheTime;
        public int contentSourceType;
        public boolean toolbarDisable;
    }

    @KsJson
    public static class VideoInfo extends ResponseModel {
        public String videoUrl, manifest, firstFrame;
        public long duration;
        public int size, width, height;
        public double leftRatio, topRatio, widthRatio, heightRatio;
    }
}
