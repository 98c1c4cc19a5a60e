// Stand-in for the ad aggregator SDK's bridge from a channel's native ad to its two ways of showing
// (com.milavia.ad.sdk.internal.api.FunNativeAd2Bridger), which no registry serves.
package com.milavia.ad.sdk.internal.api;

import android.app.Activity;
import android.view.View;

import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.ExpressInflater;
import com.milavia.ad.sdk.FunAdInteractionListener;

public abstract class FunNativeAd2Bridger {
    public final ReporterPidLoader pidLoader;

    public FunNativeAd2Bridger(ReporterPidLoader pidLoader) {
        this.pidLoader = pidLoader;
    }

    public abstract View createExpressView(Object ad);

    public abstract void showCustom(Activity activity, CustomInflater inflater, String pid, Object ad,
            BaseNativeAd2 adData, FunAdInteractionListener listener);

    public abstract void showExpress(Activity activity, ExpressInflater inflater, String pid, Object ad,
            BaseNativeAd2 adData, FunAdInteractionListener listener);
}
