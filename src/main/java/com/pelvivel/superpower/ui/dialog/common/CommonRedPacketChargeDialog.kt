/*
 * A red-packet dialog fragment that can't be cancelled: it plays a sound, animates the open button
 * and a shake image, and shows a native ad. Depending on the red-packet ad config, it also shows a
 * close icon after a delay and runs an auto-open countdown. Opening, by button or when the
 * countdown ends, cancels the timer, dismisses this dialog and shows CommonRedPacketLoadingDialog
 * with the same callback. Closing requests an interstitial and reports onCancel. setAutoOpen and
 * soundEnabled are read in onViewCreated, so set them before the dialog is shown.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCommonRedPacketChargeBinding
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.getFormattedText
import java.lang.ref.WeakReference

class CommonRedPacketChargeDialog :
    BaseCommonDialog<DialogCommonRedPacketChargeBinding>() {

    /**
     * When there is no arguments bundle, this falls back to 1 if AppPrefs.isVibrateOn2() is true,
     * otherwise 0; a bundle without the key yields getInt's default of 0.
     */
    private val pageType by lazy { arguments?.getInt(StringDecoder.decode("")) ?: if (AppPrefs.isVibrateOn2()) 1 else 0 }
    /**
     * Empty when there are no arguments or the key is absent, so the tracking names built from it
     * still get a value.
     */
    private val sourceId by lazy { arguments?.getString(StringDecoder.decode("")) ?: "" }
    private val sourceFrom by lazy { arguments?.getString(StringDecoder.decode("")) ?: "" }
    /**
     * Kept so both the close path and the open path can cancel it; it is set to null once
     * cancelled.
     */
    private var countDownTimer: CountDownTimer? = null
    private var soundPlayer: SoundPlayer2? = null
    private var heartbeatAnimator: ObjectAnimator? = null
    private var useCustomCountdown = false
    private var customCountdownSeconds = 0
    
    /**
     * Passed on to the loading dialog, and called on close (onCancel) and on interstitial click or
     * error (onClick).
     */
    private var callback: AdInteractionCallback? = null

    var soundEnabled: Boolean = true

    /**
     * The override only takes effect when enabled is true and seconds is above zero. For example,
     * setAutoOpen(true, 5) with a config value of 10 gives a 5000 ms timer, while
     * setAutoOpen(true, 0) keeps the config value.
     */
    fun setAutoOpen(enabled: Boolean, seconds: Int) {
        useCustomCountdown = enabled
        customCountdownSeconds = seconds
    }

    fun setCallback(callback: AdInteractionCallback) {
        this.callback = callback
    }

    /**
     * Alias of setCallback.
     */
    fun setResultListener(callback: AdInteractionCallback) = setCallback(callback)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonRedPacketChargeBinding {
        return DialogCommonRedPacketChargeBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One player per view, released in onDestroy.
        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        if (soundEnabled) {
            soundPlayer?.play(R.raw.v)
        }

        // With cancelling off, back and outside touches don't dismiss it; only the close icon or
        // opening does.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        // 埋点
        EventTracker.trackPage(sourceId + StringDecoder.decode(""))

        // 心跳动画
        HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).startAnimation(binding.btnOpen)

        // Manual open; it goes through the same path as the countdown finishing.
        binding.btnOpen.setOnClickListener {
            EventTracker.track(sourceId + StringDecoder.decode(""))
            showLoadingDialog()
        }

        // One config entry controls both the delayed close icon and the countdown.
        val adRule = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
        if (adRule.badgeEnabled) {
            // Shows the close icon after badgeDelaySeconds; for example, 3 becomes 3000 ms. When
            // the badge is disabled, the icon keeps its layout visibility.
            binding.ivClose.postDelayed({
                ViewUtils.setVisible(binding.ivClose, true) 
            }, adRule.badgeDelaySeconds * 1000L)
        }

        // 处理倒计时
        // use custom override if set
        val countdownSec = if (useCustomCountdown && customCountdownSeconds > 0) customCountdownSeconds.toLong() else adRule.countdownSeconds
        // Seconds to milliseconds; for example, 5 becomes 5000.
        val millis = countdownSec * 1000
        if (adRule.countdownEnabled) {
            // The first label uses the config seconds; onTick then rewrites it every second.
            binding.tvCountdown.text = getString(R.string.wa, adRule.countdownSeconds)
            binding.tvCountdown.visibility = View.VISIBLE
            // Ticks once a second and holds this dialog only through a weak reference.
            countDownTimer = DialogCountDownTimer(millis, 1000, this)
            countDownTimer?.start()
        } else {
            binding.tvCountdown.visibility = View.GONE
        }

        // 关闭dialog
        binding.ivClose.setOnClickListener {
            // The timer is cancelled first so its onFinish can't open the loading dialog after a
            // close. The interstitial is requested before dismiss, and the callback learns of the
            // cancel last.
            EventTracker.track(sourceId + StringDecoder.decode(""))
            countDownTimer?.cancel()
            countDownTimer = null
            loadInterstitialAd()
            dismiss()
            callback?.onCancel()
        }

        // 循环摆动动画
        heartbeatAnimator = ObjectAnimator.ofFloat(
            binding.ivShake,
            StringDecoder.decode(""),
            0f, 3f, -3f, 2f, -2f, 1f, -1f, 0f
        ).apply {
            // One wobble over the keyframes 0, 3, -3, 2, -2, 1, -1, 0 lasts 1.5 s and repeats
            // endlessly; it is paused and resumed with the fragment.
            duration = 1500 // Duration for one cycle
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            start()
        }

        loadNativeAd()
    }

    /**
     * If an ad is already ready, the container is shown at once and the ad is shown into it.
     * Otherwise the ad is loaded and the container is made visible when the listener gets
     * onAdReady. Both branches need an attached activity; without one, nothing is shown.
     */
    fun loadNativeAd() {
        val loader = FLAdLoader.Builder(context).apply {
            setWidth(dimenResToPx(R.dimen.gn2))
            setSlotId(StringDecoder.decode(""))
            // Asks for up to three ads at a width taken from a dimension resource.
            setCount(3)
            setScene(sourceId + StringDecoder.decode(""))
        }.build()

        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            ViewUtils.setVisible(binding.adContainer, true)
            loader.setAdListener(InterstitialAdListener())
            activity?.let {
                loader.showInto(it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it)))
            }
        } else {
            loader.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()

                }

                override fun onAdReady(isReady: Boolean) {
                    super.onAdReady(isReady)
                    // Reveals the container once the loader reports readiness.
                    ViewUtils.setVisible(binding.adContainer, true)
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                }
            })
            activity?.let {
                loader.loadInto(it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it)))
            }
        }
    }

    /**
     * Click and error both forward onClick to the callback, so the caller moves on either way.
     */
    fun loadInterstitialAd() {
        FLAdLoader.loadInterstitial(activity, sourceId + StringDecoder.decode(""), object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
            }

            override fun onAdClicked() {
                super.onAdClicked()
                callback?.onClick()
            }

            override fun onAdError(status: ResultStatus?) {
                super.onAdError(status)
                callback?.onClick()
            }

            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdShowFailed(status: ResultStatus?) {
                super.onAdShowFailed(status)
            }
        })
    }

    /**
     * Only the shake animator is handled here; the button's heartbeat animation is tied to the
     * view lifecycle through HeartBeatAnimatorUtils.
     */
    override fun onResume() {
        super.onResume()
        // Resume the looping animation
        heartbeatAnimator?.let {
            if (it.isPaused) {
                it.resume()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pause the looping animation
        heartbeatAnimator?.let {
            if (!it.isPaused) {
                it.pause()
            }
        }
    }

    /**
     * Listener for the already-ready native ad branch; its overrides only call the base class.
     */
    class InterstitialAdListener : AdListener() {

        override fun onAdLoaded() {
            super.onAdLoaded()

        }

        override fun onAdClosed() {
            super.onAdClosed()

        }
    }

    /**
     * Holding the dialog weakly means a pending timer doesn't keep a dismissed fragment reachable.
     */
    class DialogCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        dialogWeakReference: CommonRedPacketChargeDialog,
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        private var activityWeakReference: WeakReference<CommonRedPacketChargeDialog> = WeakReference(dialogWeakReference)

        /**
         * Auto-open: this acts only if the dialog still exists and is visible; then it tracks the
         * event and opens the loading dialog.
         */
        override fun onFinish() {
            activityWeakReference.get()?.let {
                if (it.isVisible) {
                    EventTracker.track(it.sourceId + StringDecoder.decode(""))
                    it.showLoadingDialog()
                }
            }
        }

        @SuppressLint("StringFormatInvalid")
        override fun onTick(millisUntilFinished: Long) {
            activityWeakReference.get()?.let {
                // Adds 1 to the whole seconds left, so a tick at 4300 ms shows 5 instead of 4, and
                // the label starts at the full count.
                val index = (millisUntilFinished / 1000).toInt() + 1
                it.binding.tvCountdown.text = getFormattedText(R.string.wa, index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player created in onViewCreated.
        soundPlayer?.release()
    }


    /**
     * Shared by the button and the timer's onFinish. Cancelling the timer here stops a second
     * open. Without an activity, the dialog is dismissed but no loading dialog follows. The
     * current-time tag gives each shown loading dialog a distinct tag.
     */
    private fun showLoadingDialog() {
        countDownTimer?.cancel()
        countDownTimer = null
        dismiss()
        // 跳转loading弹窗
        activity?.let { activity ->
            val loadingDialog = CommonRedPacketLoadingDialog.newInstance(pageType, TimeUtils.getTimeMillis(0), sourceId)
            callback?.let { cb -> loadingDialog.setCallback(cb) }
            loadingDialog.show(
                activity.supportFragmentManager,
                System.currentTimeMillis().toString()
            )
        }
    }


    companion object {

        /**
         * The bundle keys must match the ones read by the lazy properties above; those read
         * arguments on first use, after the fragment is attached.
         */
        fun newInstance(
            pageType: Int,
            sourceId: String,
            sourceFrom: String,
        ): CommonRedPacketChargeDialog {
            val fragment = CommonRedPacketChargeDialog()
            val args = bundleOf(
                StringDecoder.decode("") to pageType,
                StringDecoder.decode("") to sourceId,
                StringDecoder.decode("") to sourceFrom,
            )
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Alias of newInstance.
         */
        fun create(pageType: Int, sourceId: String, sourceFrom: String) = newInstance(pageType, sourceId, sourceFrom)
    }
}
