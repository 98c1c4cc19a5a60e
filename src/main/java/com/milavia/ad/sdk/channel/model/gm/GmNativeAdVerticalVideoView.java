package com.milavia.ad.sdk.channel.model.gm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;
import com.milavia.ad.sdk.channel.gm.R;
import com.ixvomex.same.walk.GmNativeAdBaseView;

/**
 * GM 广告展示视图
 */
public final class GmNativeAdVerticalVideoView extends GmNativeAdBaseView {

    public FrameLayout adVideoContainer;

    public GmNativeAdVerticalVideoView(Context context) {
        super(context);

    }

    public GmNativeAdVerticalVideoView(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public GmNativeAdVerticalVideoView(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    @Override
    public void bindAd(TTNativeAd ad) {
        super.bindAd(ad);

        View adView = ad.getAdView();
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        if (adView != null) {
            if (ad instanceof TTFeedAd) {
                TTFeedAd feedAd = (TTFeedAd) ad;
                int videoHeight = feedAd.getAdViewHeight();
                int videoWidth = feedAd.getAdViewWidth();
                ViewGroup.LayoutParams videoLayoutParams = adVideoContainer.getLayoutParams();
                videoLayoutParams.width = videoWidth;
                videoLayoutParams.height = videoHeight;
                adVideoContainer.setLayoutParams(videoLayoutParams);
                adVideoContainer.requestLayout();
            }
            adVideoContainer.removeAllViews();
            adVideoContainer.addView(adView);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        adVideoContainer = findViewById(R.id.ad_video);// 视频容器

    }

    @Override
    public MediationViewBinder getBinder() {
        return new MediationViewBinder.Builder(R.layout.fun_gm_ad_native_large_img_view)
                .titleId(R.id.ad_source)
                .sourceId(R.id.ad_source)
                .descriptionTextId(R.id.ad_description)
                .mediaViewIdId(R.id.ad_video)
                .iconImageId(R.id.ad_icon)
                .logoLayoutId(R.id.ad_logo)
                .callToActionId(R.id.ad_creative)
                .build();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ViewGroup.LayoutParams videoLayoutParams = adVideoContainer.getLayoutParams();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoLayoutParams;
        layoutParams.width = w - layoutParams.leftMargin - layoutParams.rightMargin;
        layoutParams.height = (int) (layoutParams.width / 1.78F);
        adVideoContainer.setLayoutParams(layoutParams);
    }
}
