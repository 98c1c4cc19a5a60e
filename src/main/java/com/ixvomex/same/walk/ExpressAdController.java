package com.ixvomex.same.walk;

import android.view.View;
import android.view.ViewGroup;

import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.List;

/**
 * Shows native ads of one placement: a self-rendered ad in the app's own layout, whose click and creative views take
 * the ad's clicks; a template ad through its rendered view.
 */
public class ExpressAdController extends AdReporter {
    public ExpressAdController(String pid, FunAdInteractionListener listener) {
        super(pid, listener);
    }

    public void showCustomAd(NativeAdItem item, String sid, ViewGroup container, List<View> clickViews,
            List<View> creativeViews, FunAdInteractionListener listener) {
        this.listener = listener;
        View media = item.ad.getAdView();
        if (media != null && media.getParent() == null) {
            container.addView(media);
        }
        View.OnClickListener click = v -> clicked(sid);
        for (List<View> views : java.util.Arrays.asList(clickViews, creativeViews)) {
            if (views != null) {
                for (View view : views) {
                    view.setOnClickListener(click);
                }
            }
        }
        shown(sid);
    }

    public static void reportShowStart(ExpressAdController controller, NativeAdItem item, String[] sids) {
        LogPrinter.d("template ad show start %s", sids[0]);
    }
}
