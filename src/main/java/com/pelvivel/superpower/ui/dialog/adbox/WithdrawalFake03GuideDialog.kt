/*
 * Shows a guide dialog that logs a show event, plays a raw sound, fills its texts from
 * StringResolver and puts a native ad into adContainer. The confirm button logs a click, runs the
 * callback given to setOnConfirm and dismisses the dialog. The ad button logs a click, passes that
 * same callback to a new AdBoxWithdrawDialog, shows it and dismisses this one. The sound player is
 * created with each view and released when the view is destroyed.
 */
package com.pelvivel.superpower.ui.dialog.adbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogGuideFake03WithdrawalBinding
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.ViewLifecycleUtil

class WithdrawalFake03GuideDialog : BaseCommonDialog<DialogGuideFake03WithdrawalBinding>() {

    companion object {
        fun create(): WithdrawalFake03GuideDialog {
            return WithdrawalFake03GuideDialog()
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogGuideFake03WithdrawalBinding
        = DialogGuideFake03WithdrawalBinding::inflate

    private var highlighted = false
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    /**
     * This is only created in onViewCreated when a context is present, so it can stay null. It is
     * released before super.onDestroyView so that it does not outlive the view.
     */
    private var animator: SoundPlayer2? = null
    override fun onDestroyView() {
        animator?.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logShow(StringResolver.resolve(""))
        context?.let {
            animator = SoundPlayer2(it)
            animator?.play(R.raw.c)
        }
        binding.run {
            showAdButton.text = StringResolver.resolve("")
            titleText.text = StringResolver.resolve("")
            val descRes = StringResolver.resolve("")
            // The resolved string is parsed as HTML in legacy mode, so any markup in it is shown
            // as styled text and not as raw tags.
            descriptionText.text = HtmlCompat.fromHtml(descRes, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The guide view is bound to viewLifecycleOwner rather than to the fragment, so it
            // follows a view that can be destroyed and created again.
            ViewLifecycleUtil.bindLifecycle(guideView, viewLifecycleOwner)
            confirmButton.setOnClickListener(::onConfirmClick)
            showAdButton.setOnClickListener(::onShowAdClick)
            // This runs after the default title is set, so a highlighted dialog overwrites it with
            // its own title and background.
            if (highlighted) {
                titleText.text = StringResolver.resolve("")
                backgroundView.setBackgroundResource(R.mipmap.o)
            }
        }
        loadAd()
    }

    private fun onConfirmClick(v: View) {
        Analytics.logClick(StringResolver.resolve(""), StringResolver.resolve(""))
        onConfirm?.invoke()
        dismiss()
    }

    private fun onShowAdClick(v: View) {
        Analytics.logClick(StringResolver.resolve(""), StringResolver.resolve(""))
        showAdBoxDialog()
    }

    fun showAdBoxDialog() {
        // With no attached activity the method returns early, and this dialog stays open.
        val activity = activity ?: return
        val dialog = AdBoxWithdrawDialog.create()
        // The caller's callback is forwarded, so confirming in the next dialog runs the same
        // action.
        dialog.setOnConfirm(onConfirm)
        dialog.show(
            activity.supportFragmentManager,
            System.currentTimeMillis().toString()
        )
        // This dialog is dismissed only after the next one has been shown.
        dismiss()
    }

    /**
     * If the ad factory reports an ad ready for the resolved id, the container is made visible at
     * once and showNativeAd is used. Otherwise loadNativeAd is called, and an extra listener makes
     * the container visible when onAdLoaded fires, whatever its success value. Without an attached
     * activity, nothing loads.
     */
    fun loadAd() {
        val activity = activity ?: return
        val loader = FLAdLoader.FLAdLoaderBuilder(activity).apply {
            setHeight(dimenResToPx(R.dimen.gn2))
            setAdSceneId(StringResolver.resolve(""))
            setAdPositionId(StringResolver.resolve(""))
        }.build()
        loader.addAdListener(WithdrawalAdListener())
        if (FunAdSdk.getAdFactory().isAdReady(StringResolver.resolve(""))) {
            binding.adContainer.visibility = View.VISIBLE
            loader.showNativeAd(
                activity,
                binding.adContainer,
                NativeAdViewBinder(
                    CommonNativeAdView(binding.adContainer.context)
                )
            )
        } else {
            loader.addAdListener(object : AdListener() {
                override fun onAdLoaded(success: Boolean) {
                    super.onAdLoaded(success)
                    binding.adContainer.visibility = View.VISIBLE
                }
            })
            loader.loadNativeAd(
                activity,
                binding.adContainer,
                NativeAdViewBinder(
                    CommonNativeAdView(binding.adContainer.context)
                )
            )
        }
    }

    /**
     * Each override only calls super, so this listener behaves the same as the base AdListener.
     */
    private class WithdrawalAdListener : AdListener() {

        override fun onAdLoadStart() {
            super.onAdLoadStart()
        }

        override fun onAdShown() {
            super.onAdShown()
        }

    }
}
