/*
 * Shows a check-in rule dialog whose text comes from StringResolver, plus a native ad, and it
 * closes only through its close or confirm button. An ad that is already ready is shown at once.
 * Otherwise one is loaded, and its container is revealed when loading reports back.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCheckinRuleBinding
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TriFunction
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.setVisible
import kotlin.jvm.JvmStatic

class CheckInRuleDialog : BaseCommonDialog<DialogCheckinRuleBinding>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckinRuleBinding =
        DialogCheckinRuleBinding::inflate

    /**
     * Read only in onCreate, where onComplete is called if it is non-null.
     */
    private var listener: AdInteractionCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, on every fragment creation, including recreation after a
        // configuration change.
        listener?.onComplete()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cancel is off, so back press and outside taps leave it open; both buttons just dismiss
        // without showing an ad.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        getBinding().tvContent.text =
            StringResolver.decode("")

        // 加载广告
        loadNativeAd()

        getBinding().btnClose.setOnClickListener {
            dismiss()
        }

        getBinding().btnConfirm.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Width comes from R.dimen.gn2 converted to pixels; the ready check chooses between showNative
     * now and loadNative with a listener that reveals the container on onAdLoaded regardless of
     * success.
     */
    private fun loadNativeAd() {
        val adLoader =
            FLAdLoader.FLAdLoaderBuilder(context)
                .setWidth(
                    dimenResToPx(R.dimen.gn2)
                )
                .setSlotId(StringResolver.decode(""))
                .setStyle(3)
                .setTag(StringResolver.decode(""))
                .build()
        if (FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
            getBinding().adContainer.setVisible(true)
            adLoader.setAdListener(NativeAdListener())
            // No ad is shown or loaded when the dialog has no activity.
            activity?.let {
                adLoader.showNative(
                    it, getBinding().adContainer,
                    NativeAdViewBinder(CommonNativeAdView(it)),
                )
            }
        } else {
            adLoader.setAdListener(object : AdListener() {
                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdLoaded(success: Boolean) {
                    super.onAdLoaded(success)
                    getBinding().adContainer.setVisible(true)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            })
            activity?.let {
                adLoader.loadNative(
                    it, getBinding().adContainer,
                    NativeAdViewBinder(CommonNativeAdView(it)),
                )
            }
        }
    }

    /**
     * Overrides only call super, adding nothing to AdListener.
     */
    class NativeAdListener : AdListener() {
        override fun onAdShow() {
            super.onAdShow()
        }

        override fun onAdClosed() {
            super.onAdClosed()
        }
    }

    companion object {
        /**
         * Runs once when the companion object is initialized; the result is discarded.
         */
        init {
            StringResolver.decode("")
        }

        @JvmStatic
        fun newInstance() = CheckInRuleDialog()

        /**
         * Always builds a new dialog through newInstance, whatever the name suggests.
         */
        fun getOrCreate() = newInstance()
    }
}
