// Stand-in for the CSJ/GroMore ad SDK's native ad (not served by any registry): the view a native ad view shows.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    View getAdView();
}
