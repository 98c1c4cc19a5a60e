package com.kwad.sdk.api.model;

import java.util.List;

/** Stand-in for the ad SDK's public ad-info data (not in the tree): what the app reads about an ad. */
public class KSAdInfoData {
    public String adDescription, productName, adSource, videoUrl, appIconUrl, appName, videoCoverImageUrl;
    public int materialType, interactionType;
    public List<String> imageList;

    public static KSAdInfoData obtain() {
        return new KSAdInfoData();
    }

    public KSAdInfoData setAdDescription(String v) { adDescription = v; return this; }
    public KSAdInfoData setProductName(String v) { productName = v; return this; }
    public KSAdInfoData setAdSource(String v) { adSource = v; return this; }
    public KSAdInfoData setVideoUrl(String v) { videoUrl = v; return this; }
    public KSAdInfoData setMaterialType(int v) { materialType = v; return this; }
    public KSAdInfoData setAppIconUrl(String v) { appIconUrl = v; return this; }
    public KSAdInfoData setAppName(String v) { appName = v; return this; }
    public KSAdInfoData setImageList(List<String> v) { imageList = v; return this; }
    public KSAdInfoData setVideoCoverImageUrl(String v) { videoCoverImageUrl = v; return this; }
    public KSAdInfoData setInteractionType(int v) { interactionType = v; return this; }
}
