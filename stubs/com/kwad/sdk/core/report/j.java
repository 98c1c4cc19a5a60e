package com.kwad.sdk.core.report;

/** Stand-in for the ad SDK's obfuscated click report parameters (not in the tree): touch point and element. */
public class j extends ReportParams {
    public float[] touchCoords;

    public j d(float[] coords) {
        touchCoords = coords;
        return this;
    }

    public j cs(int elementType) {
        setElementType(elementType);
        return this;
    }
}
