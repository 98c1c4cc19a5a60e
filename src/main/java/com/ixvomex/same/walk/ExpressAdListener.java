package com.ixvomex.same.walk;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

public class ExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final NativeAdController controller;
    public final AdInfoHolder info;
    public final String pid;
    public boolean clicked;

    public ExpressAdListener(final NativeAdController controller, final AdInfoHolder info, final String pid) {
        this.controller = controller;
        this.info = info;
        this.pid = pid;
    }

    @Override
    public void onAdClicked(View view, int i) {
        LogPrinter.d();
        NativeAdController.reportClick(controller, info, clicked, new String[]{pid});
        clicked = true;
    }

    @Override
    public void onAdShow(View view, int i) {
        LogPrinter.d();
        NativeAdController.reportShow(controller, info, false, new String[]{pid});
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        LogPrinter.e("onRenderFail message: " + message + ", code = " + code);
        NativeAdController.reportRenderFail(controller, code, message, pid);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        LogPrinter.d();
        NativeAdController.reportRenderSuccess(controller, info, new String[]{pid});
    }
}
