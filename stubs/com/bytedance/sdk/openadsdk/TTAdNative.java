// Stand-in for the CSJ ad SDK's ad loader callbacks (com.bytedance.sdk.openadsdk.TTAdNative), which no registry serves.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {
    interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }
}
