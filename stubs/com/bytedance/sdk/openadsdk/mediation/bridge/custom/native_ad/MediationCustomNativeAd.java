// Stand-in for the GroMore mediation's base of a custom network's native ad
// (com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad.MediationCustomNativeAd), which no registry serves:
// it keeps what the adapter sets on the ad and reports the ad's events to the mediation core.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomHost;

import java.util.HashMap;
import java.util.Map;

public abstract class MediationCustomNativeAd {
    MediationCustomHost host;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private double biddingPrice = -1;
    private String title;
    private String description;
    private boolean expressAd;

    public void setMediaExtraInfo(Map<String, Object> extra) {
        mediaExtraInfo.clear();
        if (extra != null) {
            mediaExtraInfo.putAll(extra);
        }
    }

    public void setBiddingPrice(double price) {
        biddingPrice = price;
    }

    /** The price the core bids this ad with; -1 where the adapter gave none. */
    public double getBiddingPrice() {
        return biddingPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setExpressAd(boolean expressAd) {
        this.expressAd = expressAd;
    }

    public boolean isExpressAd() {
        return expressAd;
    }

    /** The rendered view of a template ad; null for a self-rendered one. */
    public View getExpressView() {
        return null;
    }

    public void render() {
    }

    private void report(String event) {
        if (host != null) {
            host.onEvent(this, event);
        }
    }

    public void callRenderSuccess(float width, float height) {
        report("renderSuccess");
    }

    public void callRenderFail(View view, int code, String message) {
        report("renderFail");
    }

    public void callAdShow() {
        report("show");
    }

    public void callAdClick() {
        report("click");
    }

    public void onDestroy() {
        report("destroy");
    }
}
