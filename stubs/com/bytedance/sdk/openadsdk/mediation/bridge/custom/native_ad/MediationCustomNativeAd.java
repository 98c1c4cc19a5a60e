// Stand-in for the GroMore mediation SDK's custom native ad (not served by any registry): keeps the price, extras and the
// render/show/click callbacks an adapter reports, in order.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MediationCustomNativeAd {
    public double biddingPrice = -1;
    public Map<String, Object> mediaExtraInfo;
    public final List<String> events = new ArrayList<>();

    public void setBiddingPrice(double price) {
        biddingPrice = price;
    }

    public void setMediaExtraInfo(Map<String, Object> extraInfo) {
        mediaExtraInfo = extraInfo;
    }

    public void callRenderSuccess(float width, float height) {
        events.add("renderSuccess");
    }

    public void callRenderFail(View view, int code, String message) {
        events.add("renderFail");
    }

    public void callAdShow() {
        events.add("show");
    }

    public void callAdClick() {
        events.add("click");
    }

    public void onDestroy() {
        events.add("destroy");
    }
}
