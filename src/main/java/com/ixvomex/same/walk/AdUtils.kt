package com.ixvomex.same.walk

import android.app.Activity
import android.app.AlertDialog
import android.view.ViewGroup
import com.ad.FLAdLoader
import com.pelvivel.superpower.ad.view.CommonNativeAdView

/** The quiz screens' ads: banners in a container, full-screen videos, and the reward dialog shown instead of an ad. */
object AdUtils {
    /** Loads a native ad of [unitId] and shows it in [container]. */
    fun loadBannerAd(activity: Activity?, unitId: String, scene: String, container: ViewGroup) {
        loadNative(activity, unitId, scene, container, null)
    }

    internal fun loadNative(activity: Activity?, unitId: String, scene: String, container: ViewGroup, size: ViewGroup.LayoutParams?) {
        if (activity == null) return
        val binder = NativeAdViewBinder(CommonNativeAdView(activity))
        size?.let { binder.adView.layoutParams = it }
        FLAdLoader.create(activity, unitId, scene).loadAndShow(activity, container, binder)
    }

    /** Shows a full-screen video; [onClose] runs when it closes, [onFail] when it could not be shown. */
    fun showFullScreenVideo(activity: Activity?, unitId: String, scene: String, onClose: () -> Unit, onFail: (() -> Unit)?) {
        FLAdLoader.loadFullScreen(activity, unitId, object : AdListener() {
            override fun onAdClosed() = onClose()

            override fun onAdFailed(status: ResultStatus?) {
                onFail?.invoke()
            }

            override fun onAdShowFailed(status: ResultStatus?) {
                onFail?.invoke()
            }

            override fun onAdError(status: ResultStatus?) {
                onFail?.invoke()
            }
        })
    }

    /** The red packet as a dialog, for when no ad could be shown: collecting runs [onConfirm], leaving it [onDismiss]. */
    fun showRewardDialog(activity: Activity, onConfirm: () -> Unit, onDismiss: () -> Unit) {
        var confirmed = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.t)
            .setPositiveButton(R.string.nb) { _, _ ->
                confirmed = true
                onConfirm()
            }
            .setOnDismissListener { if (!confirmed) onDismiss() }
            .show()
    }
}

object CardAdLoader {
    /** A native ad of [width] x [height] in [container]. */
    fun load(activity: Activity?, unitId: String, scene: String, container: ViewGroup, width: Int, height: Int) {
        AdUtils.loadNative(activity, unitId, scene, container, ViewGroup.LayoutParams(width, height))
    }
}
