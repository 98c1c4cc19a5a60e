package com.ixvomex.same.walk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;

/** A template feed ad counts as loaded once it renders; its show and click go to the feed ad manager. */
public class ExpressRenderListener implements MediationExpressRenderListener {
    public final FeedAdManager manager;
    public final FeedAdHolder holder;
    public final String sid;

    public ExpressRenderListener(FeedAdManager manager, FeedAdHolder holder, String sid) {
        this.manager = manager;
        this.holder = holder;
        this.sid = sid;
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        FeedAdManager.notifyFailed(manager, code, message, sid);
    }

    @Override
    public void onAdClick() {
        manager.clicked(sid);
    }

    @Override
    public void onAdShow() {
        manager.shown(sid);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height, boolean isExpress) {
        manager.cacheAdHolder(holder);
        FeedAdManager.notifyLoaded(manager, holder, new String[]{sid});
    }
}
