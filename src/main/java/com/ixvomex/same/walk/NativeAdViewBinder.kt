package com.ixvomex.same.walk

import android.view.ViewGroup
import com.pelvivel.superpower.ad.view.CommonNativeAdView

/** Puts a native ad into the app's ad view, and that view into the screen's ad container. */
class NativeAdViewBinder(val adView: CommonNativeAdView) {
    fun bind(container: ViewGroup, title: String, description: String, onClick: Runnable) {
        adView.setContent(title, description)
        adView.setOnClickListener { onClick.run() }
        (adView.parent as? ViewGroup)?.removeView(adView)
        container.removeAllViews()
        container.addView(adView)
    }
}
