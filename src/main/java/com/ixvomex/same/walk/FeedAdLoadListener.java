/*
 * Receives the result of a feed ad request and reports it to the FeedAdManager for one slot id. On
 * error, the code and message are logged and passed to notifyError. On success only the first ad
 * of the list is used: a non-express ad is wrapped, cached and reported as loaded at once, while
 * an express ad is wrapped with its slot id and rendered, with an ExpressRenderListener set on it
 * first. A null or empty list is reported through notifyFailed with a no-fill message.
 */
package com.ixvomex.same.walk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.internal.api.ExpressAdListenerWrapper;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.List;

public class FeedAdLoadListener implements TTAdNative.FeedAdListener {
    public final FeedAdManager adManager;
    public final FunAdSlot adSlot;
    public final String slotId;

    public FeedAdLoadListener(FeedAdManager feedAdManager, String slotId, FunAdSlot funAdSlot) {
        this.adManager = feedAdManager;
        this.slotId = slotId;
        this.adSlot = funAdSlot;
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener
    public void onError(int code, String message) {
        LogPrinter.e("onError code: " + code + ", message: " + message);
        FeedAdManager.notifyError(this.adManager, code, message, this.slotId);
    }

    @Override // com.bytedance.sdk.openadsdk.TTAdNative.FeedAdListener
    public void onFeedAdLoad(List<TTFeedAd> list) {
        LogPrinter.d("onNativeAdLoad");
        // Any ads after the first are ignored.
        if (list != null && !list.isEmpty()) {
            TTFeedAd feedAd = list.get(0);
            // Non-express ads need no render step, so they are cached and reported from this
            // callback.
            if (!feedAd.getMediationManager().isExpress()) {
                FeedAdHolder feedAdHolder = new FeedAdHolder(feedAd);
                this.adManager.cacheAdHolder(feedAdHolder);
                FeedAdManager.notifyLoaded(this.adManager, feedAdHolder, new String[]{this.slotId});
                return;
            }
            final FeedAdManager feedAdManager = this.adManager;
            this.adSlot.getSid();
            final String sid = this.slotId;
            FeedAdHolder feedAdHolder = new FeedAdHolder(feedAd);
            // The slot id goes on the holder only in the express path; the non-express holder
            // reaches the manager with the id passed to notifyLoaded instead.
            feedAdHolder.slotId = sid;
            ExpressAdListenerWrapper wrapper = new ExpressAdListenerWrapper<>();
            ExpressRenderListener renderListener = new ExpressRenderListener(feedAdManager, feedAdHolder, sid);
            wrapper.listener = renderListener;
            // The render listener is set before render is called, so the render outcome goes to
            // that listener with the manager, holder and slot id, and nothing is reported loaded
            // here.
            feedAd.setExpressRenderListener(renderListener);
            feedAd.render();
            return;
        }
        LogPrinter.e("onNativeAdLoad error: list is null or empty");
        // Reported through notifyFailed rather than notifyError, with a fixed code and the NoFill
        // message.
        FeedAdManager.notifyFailed(this.adManager, -975312468, "NoFill", this.slotId);
    }
}
