package com.ixvomex.same.walk;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.Map;

/**
 * Reports one placement's ad events to the listener of the screen that shows the ad: a show and a click once each per
 * ad, then the reward and the close.
 */
public class AdReporter {
    public final String pid;
    public FunAdInteractionListener listener;

    public AdReporter(String pid, FunAdInteractionListener listener) {
        this.pid = pid;
        this.listener = listener;
    }

    protected void shown(String sid) {
        if (listener != null) {
            listener.onAdShow(sid);
        }
    }

    protected void clicked(String sid) {
        if (listener != null) {
            listener.onAdClicked(sid);
        }
    }

    protected void failed(String sid, int code, String message) {
        LogPrinter.e("ad error %s: %d %s", sid, code, message);
        if (listener != null) {
            listener.onAdError(sid);
        }
    }

    public static void reportShow(AdReporter reporter, AdInfoHolder info, boolean alreadyShown, Map<String, Object> extra) {
        LogPrinter.d("show %s req %s again %b", reporter.pid, info.getReqId(), alreadyShown);
        if (!alreadyShown) {
            reporter.shown(reporter.pid);
        }
    }

    public static void reportVideoBarClick(AdReporter reporter, AdInfoHolder info, boolean alreadyClicked,
            Map<String, Object> extra) {
        LogPrinter.d("click %s req %s again %b", reporter.pid, info.getReqId(), alreadyClicked);
        if (!alreadyClicked) {
            reporter.clicked(reporter.pid);
        }
    }

    public static void reportClose(AdReporter reporter, AdInfoHolder info, String adId) {
        LogPrinter.d("close %s %s", reporter.pid, adId);
        if (reporter.listener != null) {
            reporter.listener.onAdClose(reporter.pid);
        }
    }

    public static void reportVideoComplete(AdReporter reporter, AdInfoHolder info, Map<String, Object> extra) {
        LogPrinter.d("video complete %s req %s", reporter.pid, info.getReqId());
    }

    public static void reportVideoError(AdReporter reporter, AdInfoHolder info, int code, String message, String adId) {
        reporter.failed(reporter.pid, code, message);
    }

    public static void reportRewardVerify(AdReporter reporter, AdInfoHolder info, boolean verified, int errorCode,
            Map<String, Object> extra) {
        LogPrinter.d("reward %s verified %b code %d", reporter.pid, verified, errorCode);
        if (reporter.listener != null) {
            reporter.listener.onRewardedVideo(reporter.pid, verified);
        }
    }

    public static void reportSkip(AdReporter reporter, AdInfoHolder info, Map<String, Object> extra) {
        LogPrinter.d("skip %s req %s", reporter.pid, info.getReqId());
    }
}
