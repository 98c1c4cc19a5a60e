// Stand-in for the CSJ ad SDK's native ad (com.bytedance.sdk.openadsdk.TTNativeAd), which no registry serves.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    /** The ad's own media view (its video or image), or null when it has none. */
    View getAdView();

    String getTitle();

    String getDescription();
}
