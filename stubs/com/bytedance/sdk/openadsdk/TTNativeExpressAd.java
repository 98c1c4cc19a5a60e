// Stand-in for the CSJ ad SDK's template ad callbacks (com.bytedance.sdk.openadsdk.TTNativeExpressAd), which no
// registry serves.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
