/*
 * Shows a reward-amount dialog that plays a sound, displays the amount passed through newInstance
 * and fills an ad container with a native ad. Tapping the reward button runs a red-packet fly
 * animation, during which the balance text counts up from the pre-reward figure to the current
 * coin total. When the balance layout's entrance animation ends, the dialog posts a sync event and
 * RewardEvent, requests a reward ad and dismisses itself. RewardAdListener calls loadNativeAd
 * again once its ad reports ready.
 */
package com.pelvivel.superpower.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWechatPriceResultBinding
import com.ixvomex.same.walk.AdEventListener
import com.ixvomex.same.walk.AdLoadedEvent
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.CoinManager
import com.ixvomex.same.walk.EventHub
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.RewardEvent
import com.ixvomex.same.walk.SimpleAnimationListener
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StatsTracker
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.SyncTimeEvent
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.formatRatio
import java.lang.ref.WeakReference

class WechatPriceResultDialog : BaseCommonDialog<DialogWechatPriceResultBinding>() {
    private var player: SoundPlayer2? = null
    private var animator: ValueAnimator? = null


    /**
     * Read lazily from the arguments bundle written by newInstance. The 6.66 fallback applies only
     * when there is no bundle at all, because Bundle.getFloat returns 0 for a missing key.
     */
    private val amount: Float by lazy { arguments?.getFloat(StringDecoder.decode("")) ?: 6.66f }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWechatPriceResultBinding {
        return { inflater, container, attachToRoot ->
            DialogWechatPriceResultBinding.inflate(inflater, container, attachToRoot)
        }
    }

    /**
     * Releases the sound player created in onViewCreated so its audio resources do not outlive the
     * dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
        player?.release()
    }


    /**
     * Drives the reward sequence: the balance first shows the pre-reward figure, then counts up
     * once the flying icon starts. The block b runs only after the balance layout has animated
     * back in, and always before dismiss.
     */
    private fun animateRedPacket(b: () -> Unit) {
        refreshAmount(false)
        player?.play(R.raw.n)
        binding.redPacketFlyView.setStartCallback {
            refreshAmount(true)
        }
        // The balance is hidden here so the end callback can animate it back in when the icon
        // lands.
        ViewUtils.hide(binding.balanceLayout)
        binding.redPacketFlyView.attachSource(binding.redPacketIcon)
        binding.redPacketFlyView.start()
        binding.redPacketFlyView.setEndCallback {
            ViewUtils.startAnimation(binding.balanceLayout, R.anim.d8)
                .setAnimationListener(object : SimpleAnimationListener() {
                    override fun onAnimationEnd(animation: Animation) {
                        super.onAnimationEnd(animation)
                        // Broadcasts the stored last sync time so listeners can refresh after the
                        // reward.
                        EventHub.getDefault().post(
                            SyncTimeEvent(
                                AppPrefs.getLastSyncTime()
                            )
                        )
                        b()
                        dismiss()
                    }
                })
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        player = SoundPlayer2(SuperPowerApplication.getInstance())
        player?.play(R.raw.b)
        StatsTracker.onDialogShow()
        EventTracker.trackShow(StringDecoder.decode(""))
        // Back presses and outside taps cannot close the dialog, so it ends only through the
        // buttons or the reward-ad close callback.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        binding.titleText.text = StringDecoder.decode("")
        binding.subtitleText.text = StringDecoder.decode("")
        binding.descriptionText.text = StringDecoder.decode("")
        binding.tipText.text = StringDecoder.decode("")
        showAmount(amount)
        loadNativeAd()
        ViewUtils.setVisible(binding.hintIcon, false)
        binding.subtitleText.text = StringDecoder.decode("")
        binding.descriptionText.text = StringDecoder.decode("")
        // The close button posts AdLoadedEvent and records a click; it does not dismiss the dialog
        // itself.
        binding.closeButton.setOnClickListener {
            EventHub.getDefault().post(AdLoadedEvent())
            EventTracker.trackClick(StringDecoder.decode(""))
        }
        binding.rewardButton.setOnClickListener {
            StatsTracker.onDialogClick()
            EventTracker.trackClick(StringDecoder.decode(""))
            // The RewardEvent post and the reward-ad request are deferred until the whole
            // animation has finished.
            animateRedPacket {
                EventHub.getDefault().post(RewardEvent())
                loadRewardAd()
            }
        }
        // The reward button only appears after a short delay
        view.postDelayed({
            ViewUtils.setVisible(binding.rewardButton, true)
        }, 2000)
    }

    /**
     * Does nothing when the fragment is detached from an activity. Once the reward ad closes, the
     * dialog dismisses and posts AdLoadedEvent.
     */
    private fun loadRewardAd() {
        activity?.let {
            FLAdLoader.loadAd(
                it,
                StringDecoder.decode(""),
                object : AdEventListener() {
                    override fun onAdShown() {
                        super.onAdShown()
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        dismiss()
                        EventHub.getDefault().post(
                            AdLoadedEvent()
                        )
                    }

                    override fun onAdError(z: ResultStatus) {
                        super.onAdError(z)
                    }

                    override fun onAdClicked() {
                        super.onAdClicked()
                    }

                    override fun onAdShowError(z: ResultStatus) {
                        super.onAdShowError(z)
                    }
                }
            )
        }
    }

    /**
     * Holds the dialog only weakly, so the ad loader keeping this listener does not keep a
     * destroyed dialog in memory.
     */
    private class RewardAdListener(dialog: WechatPriceResultDialog) : AdEventListener() {
        private var dialogRef: WeakReference<WechatPriceResultDialog>

        init {
            dialogRef = WeakReference(dialog)
        }

        override fun onAdLoaded(z: Boolean) {
            super.onAdLoaded(z)
            val dialog = dialogRef.get()
            // The native ad is re-requested only if the dialog still exists, is still showing and
            // the ad is ready. A dismissed or collected dialog simply ignores the callback.
            if (dialog?.dialog?.isShowing == true && FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
                ViewUtils.setVisible(dialog.binding.adContainer, true)
                dialog.loadNativeAd()
            }
        }
    }

    /**
     * The width comes from a dimension resource. When the ad is ready, it is shown inside
     * adContainer through a CommonNativeAdView binder. Otherwise showAd is called with the same
     * listener, so a later onAdLoaded with a ready ad calls this method again and takes the first
     * branch.
     */
    private fun loadNativeAd() {
        val dp = dimenResToPx(R.dimen.gn2)
        val flAdLoader = FLAdLoader.Builder(activity)
            .apply {
                setWidth(dp)
                setPlacement(StringDecoder.decode(""))
                setAdId(StringDecoder.decode(""))
            }
            .build()
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            ViewUtils.setVisible(binding.adContainer, true)
            flAdLoader.setListener(RewardAdListener(this))
            activity?.let {
                flAdLoader.showNativeAd(
                    it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it))
                )
            }
        } else {
            flAdLoader.setListener(RewardAdListener(this))
            if (activity != null) {
                flAdLoader.showAd(activity)
            }
        }
    }

    /**
     * The formatted text is parsed back by refreshAmount, so the format must yield something
     * toFloatOrNull accepts, or the amount counts as 0.
     */
    private fun showAmount(amount: Float) {
        binding.amountTicker.text = String.format(StringDecoder.decode(""), amount)
    }

    /**
     * Subtracts the displayed amount, scaled by 10000, from the coin total to get the pre-reward
     * balance. For example, 100000 coins and a ticker of "6.66" give 100000 − 66600 = 33400, which
     * is passed to formatRatio(10000). With reward set, the text animates from that figure to the
     * full coin total. Any exception is swallowed and the balance is left unchanged.
     */
    private fun refreshAmount(reward: Boolean) {
        try {
            val value = binding.amountTicker.text.toString().toFloatOrNull()
            val v = (CoinManager.getCoins() - (value ?: 0.0f) * 10000).toLong().formatRatio(10000)
            if (reward) {
                binding.balanceText.animateNumber(v, CoinManager.getCoins().formatRatio(10000))
            } else {
                binding.balanceText.text = v
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stores the amount in the arguments bundle, which survives fragment recreation, so the amount
     * property can read it back later.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(amount: Float): WechatPriceResultDialog {
            return WechatPriceResultDialog().apply {
                arguments = bundleOf(StringDecoder.decode("") to amount)
            }
        }

    }
}
