// Stand-in for the GroMore mediation SDK's custom native loader (not served by any registry): the mediation says whether the
// slot is express-rendered, and keeps the ads an adapter loads.
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomLoader;

import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomLoader {
    public boolean expressRender;
    public List<? extends MediationCustomNativeAd> ads;

    public boolean isExpressRender() {
        return expressRender;
    }

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        this.ads = ads;
        loaded = true;
    }
}
