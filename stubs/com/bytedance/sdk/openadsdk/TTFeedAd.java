// Stand-in for the CSJ/GroMore ad SDK's feed ad (not served by any registry): its view size.
package com.bytedance.sdk.openadsdk;

public interface TTFeedAd extends TTNativeAd {
    int getAdViewWidth();

    int getAdViewHeight();
}
