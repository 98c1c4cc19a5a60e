package com.ixvomex.same.walk;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

/** Reports a template native ad's render, show and click to the showing screen's listener. */
public class NativeAdController extends AdReporter {
    public NativeAdController(String pid, FunAdInteractionListener listener) {
        super(pid, listener);
    }

    public static void reportClick(NativeAdController controller, AdInfoHolder info, boolean alreadyClicked, String[] sids) {
        if (!alreadyClicked) {
            controller.clicked(sids[0]);
        }
    }

    public static void reportShow(NativeAdController controller, AdInfoHolder info, boolean alreadyShown, String[] sids) {
        if (!alreadyShown) {
            controller.shown(sids[0]);
        }
    }

    public static void reportRenderFail(NativeAdController controller, int code, String message, String sid) {
        controller.failed(sid, code, message);
    }

    public static void reportRenderSuccess(NativeAdController controller, AdInfoHolder info, String[] sids) {
        LogPrinter.d("rendered %s req %s", sids[0], info.getReqId());
    }
}
