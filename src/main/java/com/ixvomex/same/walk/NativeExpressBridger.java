package com.ixvomex.same.walk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.milavia.ad.sdk.CustomInflater;
import com.milavia.ad.sdk.ExpressInflater;
import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.internal.api.BaseNativeAd2;
import com.milavia.ad.sdk.internal.api.FunNativeAd2Bridger;
import com.milavia.ad.sdk.internal.api.ReporterPidLoader;

public class NativeExpressBridger extends FunNativeAd2Bridger {
    public final ExpressAdController controller;
    public final Context context;
    public final String placementId;
    public FunAdInteractionListener adListener;

    public NativeExpressBridger(ExpressAdController controller, ReporterPidLoader pidLoader, Context context, String placementId) {
        super(pidLoader);
        this.controller = controller;
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public View createExpressView(Object ad) {
        NativeAdItem adController = (NativeAdItem) ad;
        return ExpressViewFactory.createView(context, adController.ad, new ExpressViewCallback(this, adController));
    }

    @Override
    public void showCustom(Activity activity, CustomInflater inflater, String pid, Object ad, BaseNativeAd2 adData, FunAdInteractionListener adListener) {
        NativeAdItem adController = (NativeAdItem) ad;
        controller.showCustomAd(adController, pid, inflater.inflate(), inflater.getClickViews(), inflater.getCreativeViews(), adListener);
    }

    @Override
    public void showExpress(Activity activity, ExpressInflater inflater, String pid, Object ad, BaseNativeAd2 adData, FunAdInteractionListener adListener) {
        NativeAdItem adController = (NativeAdItem) ad;
        ExpressAdController.reportShowStart(controller, adController, new String[]{adController.sid});
        this.adListener = adListener;
        inflater.inflate();
    }
}
