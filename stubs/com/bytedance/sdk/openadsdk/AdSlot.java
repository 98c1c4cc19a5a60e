// Stand-in for the CSJ/GroMore ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot), which no registry serves.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;

    private AdSlot(Builder b) {
        imgAcceptedWidth = b.width;
        imgAcceptedHeight = b.height;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
