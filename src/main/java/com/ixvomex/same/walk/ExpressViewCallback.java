package com.ixvomex.same.walk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

/** A template ad's events, passed to the listener that the bridger was given for the show. */
public class ExpressViewCallback implements MediationExpressRenderListener {
    public final NativeExpressBridger bridger;
    public final NativeAdItem item;

    public ExpressViewCallback(NativeExpressBridger bridger, NativeAdItem item) {
        this.bridger = bridger;
        this.item = item;
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        LogPrinter.e("template render failed %s: %d %s", item.sid, code, message);
        if (bridger.adListener != null) {
            bridger.adListener.onAdError(item.sid);
        }
    }

    @Override
    public void onAdClick() {
        if (bridger.adListener != null) {
            bridger.adListener.onAdClicked(item.sid);
        }
    }

    @Override
    public void onAdShow() {
        if (bridger.adListener != null) {
            bridger.adListener.onAdShow(item.sid);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        LogPrinter.d("template rendered %s", item.sid);
    }
}
