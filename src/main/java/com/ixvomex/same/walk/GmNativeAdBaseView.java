package com.ixvomex.same.walk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationViewBinder;

/**
 * Base of the GroMore native ad views: a vertical layout whose views the subclass names through its binder; binding an
 * ad puts the ad's title and description into the binder's text views.
 */
public abstract class GmNativeAdBaseView extends LinearLayout {
    public TTNativeAd ad;

    public GmNativeAdBaseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GmNativeAdBaseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public GmNativeAdBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public abstract MediationViewBinder getBinder();

    public void bindAd(TTNativeAd ad) {
        this.ad = ad;
        MediationViewBinder binder = getBinder();
        setText(binder.titleId, ad.getTitle());
        if (binder.descriptionTextId != binder.titleId) {
            setText(binder.descriptionTextId, ad.getDescription());
        }
    }

    private void setText(int id, String text) {
        if (id != 0 && findViewById(id) instanceof TextView) {
            ((TextView) findViewById(id)).setText(text);
        }
    }
}
