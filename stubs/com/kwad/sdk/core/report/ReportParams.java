package com.kwad.sdk.core.report;

/** Stand-in for the ad SDK's report parameters (not in the tree): the element and play facts a report carries. */
public class ReportParams {
    public int elementType, extraType, sceneType;
    public long playDuration;

    public ReportParams setElementType(int elementType) {
        this.elementType = elementType;
        return this;
    }

    public ReportParams setExtraType(int extraType) {
        this.extraType = extraType;
        return this;
    }

    public ReportParams setSceneType(int sceneType) {
        this.sceneType = sceneType;
        return this;
    }

    public ReportParams setPlayDuration(long playDuration) {
        this.playDuration = playDuration;
        return this;
    }
}
