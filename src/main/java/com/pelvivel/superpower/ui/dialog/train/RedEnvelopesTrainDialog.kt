/*
 * Shows a red-envelope dialog that slides an envelope image in from the left whenever it resumes,
 * pulses the claim button and fills an ad container with a native ad. A rule config for the
 * red-package placement decides when the close icon appears and whether a per-second countdown
 * runs. When that countdown finishes, it reports an event and dismisses the dialog. The countdown
 * timer reaches the dialog only through a weak reference, so the timer does not by itself keep a
 * closed dialog reachable. Tapping either the close icon or the claim button dismisses the dialog.
 */
package com.pelvivel.superpower.ui.dialog.train

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import com.ad.FLAdLoader.FLAdLoaderBuilder
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogTrainRedEnvelopesBinding
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdConfigManager.AdRuleConfig
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdPlacements.AdPlacementTable
import com.ixvomex.same.walk.AdScene
import com.ixvomex.same.walk.DeviceMetrics
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.dimenResToPx
import java.lang.ref.WeakReference

class RedEnvelopesTrainDialog : BaseCommonDialog<DialogTrainRedEnvelopesBinding>() {

    /**
     * Assigned in onViewCreated and tied to the dialog's lifecycle, so it must not be read before
     * the view exists.
     */
    lateinit var heartBeatUtils: HeartBeatAnimatorUtils
    var scene: AdScene = AdScene.HOME_BANNER
    var pageId: String = StringDecoder.decode("")
    /**
     * Stays null when the config disables the countdown.
     */
    var countDownTimer: CountDownTimer? = null


    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTrainRedEnvelopesBinding
        = DialogTrainRedEnvelopesBinding::inflate

    override fun onResume() {
        super.onResume()
        startEnvelopeAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = StringDecoder.decode("")
        loadNativeAd()
        heartBeatUtils = HeartBeatAnimatorUtils(lifecycle)
        heartBeatUtils.start(binding.btnClaim)
        initExtras()
        binding.ivClose.setOnClickListener {
            onCloseClicked(it)
        }
        binding.btnClaim.setOnClickListener {
            onClaimClicked(it)
        }


        // The same config drives both the close-icon delay and the countdown below.
        val config: AdRuleConfig =
            AdConfigManager.getConfig(AdPlacementTable.RED_PKG_RISK)
        // The close icon is revealed after the configured delay. For example, a delaySeconds of 3
        // posts the reveal 3000 ms later on the icon's own view.
        binding.ivClose.postDelayed({
            ViewUtils.setVisible(binding.ivClose, true)
        }, config.delaySeconds * 1000L)

        val countdownDuration = config.countdownSeconds * 1000L

        // The text is filled with the full second count before the timer's first tick, so the
        // countdown never shows blank.
        if (config.enabled) {
            binding.tvCountdown.text =
                requireContext().resources.getString(
                    R.string.wa,
                    config.countdownSeconds
                )
            binding.tvCountdown.visibility = View.VISIBLE
            // Ticks every 1000 ms, so each onTick rewrites the text once per second.
            countDownTimer = EnvelopeCountDownTimer(countdownDuration, 1000, this)
            countDownTimer?.start()
        } else {
            binding.tvCountdown.visibility = View.GONE
        }
    }

    /**
     * Dismisses only while the fragment still has an activity, which lets claim and the timer call
     * it late without acting on a detached dialog.
     */
    fun dismissIfAttached() {
        if (activity != null) {
            dismiss()
        }
    }

    fun loadNativeAd() {
        val adBuilder = FLAdLoaderBuilder(context)
        adBuilder.setAdWidth(dimenResToPx(R.dimen.gn2))
        adBuilder.setAdUnitId(StringDecoder.decode(""))
        adBuilder.setAdCount(3)
        adBuilder.setPageId(pageId + StringDecoder.decode(""))
        val flAdLoader = adBuilder.build()

        // If an ad is already cached, the container is shown at once and the ad is displayed
        // directly. Otherwise the container stays hidden until the load callback reports success.
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            ViewUtils.setVisible(binding.adContainer, true)
            flAdLoader.setAdListener(EnvelopeAdListener())
            // When the dialog has no activity, no ad is shown on this path.
            activity?.let {
                flAdLoader.showNativeAd(
                    it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it))
                )
            }
        } else {
            flAdLoader.setAdListener(object : AdListener() {
                override fun onAdShown() {
                    super.onAdShown()

                }

                override fun onAdLoaded(number: Boolean) {
                    super.onAdLoaded(number)
                    // 当广告加载成功时让 cv 显示
                    ViewUtils.setVisible(binding.adContainer, true)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            })
            activity?.let {
                flAdLoader.loadAndShowNativeAd(
                    it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it))
                )
            }
        }
    }

    fun startEnvelopeAnimation() {
        ViewUtils.show(binding.ivEnvelope)
        // The envelope is taken as 0.375 of the screen width, and the start offset puts it fully
        // off the left edge. For example, on a 1080 px screen the width is 405, and (1080 − 405) /
        // 2 + 405 gives 742.5 px, the distance it slides right over one second.
        val envelopeWidth = DeviceMetrics.getScreenWidth() * 0.375f
        val totalDistance = (DeviceMetrics.getScreenWidth() - envelopeWidth) / 2f + envelopeWidth
        val moveAnimation = TranslateAnimation(-totalDistance, 0f, 0F, 0F)
        moveAnimation.duration = 1000
        binding.ivEnvelope.startAnimation(moveAnimation)
    }


    fun initExtras() {

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onClaimClicked(view: View) {
        dismissIfAttached()
    }

    class EnvelopeCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        dialog: RedEnvelopesTrainDialog
    ) : CountDownTimer(
        millisInFuture, countDownInterval
    ) {
        /**
         * Weak, so a finished or closed dialog can still be collected while the timer runs.
         */
        val dialogRef = WeakReference(dialog)

        @SuppressLint("StringFormatInvalid")
        override fun onTick(millisUntilFinished: Long) {
            val dialog = dialogRef.get()
            if (dialog != null) {
                // Integer division floors, and the + 1 makes the display round up. For example,
                // 4300 ms left becomes 4 + 1, which shows 5.
                val remainingSecond = (millisUntilFinished / 1000).toInt() + 1
                // Once the dialog is detached, context is null and the update is skipped.
                dialog.context?.let { context ->
                    dialog.binding.tvCountdown.text =
                        context.resources.getString(
                            R.string.wa,
                            remainingSecond
                        )
                }
            }
        }

        override fun onFinish() {
            val dialog = dialogRef.get()
            // The event is reported, and the dialog closed, only when the dialog is still on
            // screen at the end.
            if (dialog != null && dialog.isVisible) {
                EventTracker.report(
                    dialog.pageId, dialog.scene.pageFrom, StringDecoder.decode("")
                )
                dialog.dismissIfAttached()
                dialog.dismiss()
            }
        }
    }

    /**
     * Used only on the path where the ad was already cached. Each override just calls the
     * superclass.
     */
    class EnvelopeAdListener : AdListener() {
        override fun onAdShown() {
            super.onAdShown()

        }

        override fun onAdClosed() {
            super.onAdClosed()
        }
    }

}
