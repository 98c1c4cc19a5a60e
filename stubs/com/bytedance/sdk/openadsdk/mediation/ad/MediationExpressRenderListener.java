// Stand-in for the GroMore mediation's template-render callback
// (com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener), which no registry serves.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderFail(View view, String message, int code);

    void onAdClick();

    void onAdShow();

    void onRenderSuccess(View view, float width, float height, boolean isExpress);
}
