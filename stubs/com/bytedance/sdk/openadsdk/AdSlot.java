// Stand-in for the CSJ/GroMore ad SDK's AdSlot (not served by any registry): the request size and count a custom loader reads.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final int imgAcceptedWidth;
    public final int adCount;

    public AdSlot(int imgAcceptedWidth, int adCount) {
        this.imgAcceptedWidth = imgAcceptedWidth;
        this.adCount = adCount;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getAdCount() {
        return adCount;
    }
}
