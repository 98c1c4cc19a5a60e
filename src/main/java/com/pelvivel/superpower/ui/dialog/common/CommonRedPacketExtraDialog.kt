/*
 * Shows a non-cancelable red-packet dialog that plays a sound, loads a native ad into its
 * container and reveals a close button after a configured delay. The ad config for the
 * RED_PKG_RISK placement drives both that delay and an optional countdown. When the countdown
 * finishes, or the open button is tapped, the dialog hands off to RedPacketLoadingNewDialog and
 * dismisses itself. The close button instead shows an interstitial, and posts
 * RedPacketExtraClosedEvent only if setRewardReady(true) was called. The packet id given to
 * newInstance travels through the fragment arguments and is concatenated into each tracking name
 * and the interstitial id.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCommonRedPacketExtraBinding
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RedPacketExtraClosedEvent
import com.ixvomex.same.walk.RewardReceivedEvent
import com.ixvomex.same.walk.SoundPlayer
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.EventBus
import java.lang.ref.WeakReference

class CommonRedPacketExtraDialog : BaseCommonDialog<DialogCommonRedPacketExtraBinding>() {
    /**
     * Set only through setRewardReady; while false, closing the dialog posts no
     * RedPacketExtraClosedEvent.
     */
    private var rewardReady: Boolean = false
    /**
     * Kept so the close and open paths can cancel it, which stops onFinish from opening the
     * loading dialog afterwards.
     */
    private var mCountDownTimer: CountDownTimer? = null

    /**
     * Read lazily from the arguments that newInstance sets under the same decoded key; with no
     * arguments or no such key it falls back to an empty string.
     */
    private val packetIdLazy = lazy { arguments?.getString(StringDecoder.decode("")) ?: "" }
    private val packetId: String by packetIdLazy

    private var soundPlayer: SoundPlayer? = null

    companion object {
        /**
         * Passing the packet id through fragment arguments lets it survive the fragment being
         * recreated.
         */
        fun newInstance(packetId: String): CommonRedPacketExtraDialog {
            return CommonRedPacketExtraDialog().apply {
                arguments = bundleOf(StringDecoder.decode("") to packetId)
            }
        }
    }

    override fun getBindingInflater() = BindingInflater

    /**
     * Releases the player created in onViewCreated, after the base class has handled its own
     * destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soundPlayer = SoundPlayer(SuperPowerApplication.getInstance())
        soundPlayer?.play(R.raw.sound_red_packet_show)
        // Back presses and outside taps cannot dismiss the dialog, so it closes only through the
        // close button, the open button or the countdown.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {
            HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).stop()
        }
        loadNativeAd()

        // The shown flag is set and a show event is tracked each time the view is created.
        AppPrefs.setRedPacketExtraShown(true)
        EventTracker.trackShow(packetId + StringDecoder.decode(""))
        val adRule = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
        // The close button only appears after the configured delay
        binding.ivClose.postDelayed({ ViewUtils.setVisible(binding.ivClose, true) },
            adRule.showDelaySeconds * 1000L)

        // Converts seconds to milliseconds: a countDownSeconds of 5 gives a 5000 ms timer that
        // ticks every 1000 ms.
        val countDownTime = adRule.countDownSeconds * 1000L
        if (adRule.countDownEnabled) {
            // The label starts at the full count until the timer's first tick updates it.
            val str = requireContext().resources.getString(R.string.red_packet_count_down, adRule.countDownSeconds)
            binding.tvCountDown.setText(str)
            binding.tvCountDown.visibility = View.VISIBLE
            mCountDownTimer = RedPacketCountDownTimer(countDownTime, 1000, this)
            mCountDownTimer?.start()
        } else {
            binding.tvCountDown.visibility = View.GONE
        }
        // Cancels the countdown first so it cannot still open the loading dialog. It shows the
        // interstitial ahead of dismiss() because showInterstitialAd needs a non-null activity.
        binding.ivClose.setOnClickListener {
            EventTracker.trackClick(packetId + StringDecoder.decode(""))
            mCountDownTimer?.cancel()
            mCountDownTimer = null
            showInterstitialAd() // 展示插页广告
            dismiss()
            if (rewardReady) {
                EventBus.getDefault().post(RedPacketExtraClosedEvent())
            }
        }
        // Pulses the open button with an animator that is given the view lifecycle.
        HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).start(binding.btnOpen)
        // 处理点击喝彩按钮事件
        binding.btnOpen.setOnClickListener {
            EventTracker.trackClick(packetId + StringDecoder.decode(""))
            openLoadingDialog()
        }
    }

    // 打开 loading 弹窗
    private fun openLoadingDialog() {
        // Always dismisses this dialog, even when no activity is attached and the loading dialog
        // therefore never appears.
        mCountDownTimer?.cancel()
        mCountDownTimer = null
        activity?.let { activity ->
            val packetLoadingExtraDialog = RedPacketLoadingNewDialog.newInstance(packetId)
            // Of these callbacks only onReward acts: it stores the reward time, posts
            // RewardReceivedEvent and plays the reward sound.
            packetLoadingExtraDialog.setListener(object : AdInteractionCallback {
                override fun onAdShow() {}
                override fun onClick() {}
                override fun onDismiss() {}
                override fun onComplete() {}
                override fun onCancel() {}
                override fun onReward() {
                    AppPrefs.setLastRewardTime(System.currentTimeMillis())
                    EventBus.getDefault().post(RewardReceivedEvent())
                    soundPlayer?.play(
                        R.raw.sound_reward)
                }
            })
            // Using the current time as the tag gives each shown loading dialog its own fragment
            // tag.
            packetLoadingExtraDialog.show(
                activity.supportFragmentManager,
                System.currentTimeMillis().toString()
            )
        }
        dismiss()
    }

    /**
     * Builds a native ad loader for the decoded slot id and scene. If the SDK already has an ad
     * ready, the container is shown at once and the ad is displayed. Otherwise the ad is loaded
     * and shown, and the container becomes visible only from onAdDisplayed. Without an activity,
     * the loader's show call is skipped.
     */
    private fun loadNativeAd() {
        val builder = FLAdLoader.FLAdLoaderBuilder(context)
        builder.setWidth(dimenResToPx(R.dimen.red_packet_ad_width))
        builder.setSid(StringDecoder.decode(""))
        builder.setAdType(3)
        builder.setScene(StringDecoder.decode(""))
        val adLoader = builder.build()
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))){
            ViewUtils.setVisible(binding.adContainer,true)
            adLoader.setAdListener(AdListenerImpl())
            activity?.let {
                adLoader.show(it , binding.adContainer , NativeAdViewBinder(
                    CommonNativeAdView(it)))
            }
        } else {
            adLoader.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                }

                override fun onAdDisplayed(success: Boolean) {
                    super.onAdDisplayed(success)
                    ViewUtils.setVisible(binding.adContainer,true)
                }

                override fun onAdFailed() {
                    super.onAdFailed()
                }
            })
            activity?.let {
                adLoader.loadAndShow(it , binding.adContainer , NativeAdViewBinder(
                    CommonNativeAdView(it)))
            }
        }
    }
    /**
     * Read only when the close button is tapped, where true makes it post
     * RedPacketExtraClosedEvent.
     */
    fun setRewardReady(ready: Boolean) {
        rewardReady = ready
    }




    /**
     * Skipped when the dialog has no activity; the interstitial id is the packet id followed by a
     * decoded suffix.
     */
    private fun showInterstitialAd() {
        if (activity != null) {
            FLAdLoader.showInterstitial(activity, packetId + StringDecoder.decode(""),null)
        }
    }


    /**
     * Holds the dialog through a WeakReference so a pending timer does not keep a dismissed dialog
     * reachable; each callback first checks that the dialog is still there.
     */
    private class RedPacketCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        dialog: CommonRedPacketExtraDialog
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private val dialogRef: WeakReference<CommonRedPacketExtraDialog> = WeakReference(dialog)
        @SuppressLint("StringFormatInvalid")
        override fun onTick(millisUntilFinished: Long) {
            val dialog = dialogRef.get()
            if (dialog != null) {
                // Integer division plus one rounds the remaining time up for display: 4999 ms left
                // shows 5, and 999 ms shows 1.
                val mm = (millisUntilFinished / 1000).toInt() +1
                val context = dialog.context
                // A null context means the dialog is detached, so the label is left unchanged.
                if (context != null) {
                    val str = context.resources.getString(R.string.red_packet_count_down, mm)
                    dialog.binding.tvCountDown.text = str
                }
            }
        }
        override fun onFinish() {
            val dialog = dialogRef.get()
            // On a still visible dialog, the end of the countdown acts like a tap on the open
            // button: it tracks a click and opens the loading dialog.
            if (dialog != null && dialog.isVisible) {
                EventTracker.trackClick(dialog.packetId + StringDecoder.decode(""))
                dialog.openLoadingDialog()
                dialog.dismiss()
            }
        }
    }
}
