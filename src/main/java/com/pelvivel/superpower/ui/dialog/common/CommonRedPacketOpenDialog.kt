/*
 * Shows a red packet prompt that plays a sound, animates a progress bar, loads a native ad and may
 * count down before opening. Opening, either from the button or when the countdown ends while the
 * dialog is shown, cancels the timer and dismisses this dialog. It then hands the packet type, a
 * tag and the result listener to a loading dialog. Closing cancels the timer, requests a
 * full-screen ad, dismisses the dialog and reports onCancel. The red packet ad config and the
 * last-open time in AppPrefs set the countdown length and the close button delay. setAutoOpen must
 * be called before the view is created.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCommonRedPacketOpenBinding
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AdSdkFacade
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.DateUtils
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.LoginHelper
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RaffleDialog2
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.TriFunction
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.getFormattedText
import com.ixvomex.same.walk.setVisible
import java.lang.ref.WeakReference

/**
 * 抢红包对话框。[packetType] 为红包类型，[packetId] 为埋点及广告标签前缀；
 * 倒计时结束或点击开启后进入加载框；点击关闭时展示全屏广告，结果通过 [setCallback] 设置的回调返回。
 * 未设置回调时，若 [LoginHelper.isLoggedIn] 为真则唤起登录。
 */
class CommonRedPacketOpenDialog : BaseCommonDialog<DialogCommonRedPacketOpenBinding>() {

    private val packetTypeLazy = lazy {
        // The vibrate-based 1 or 0 applies only when there is no arguments bundle at all; with a
        // bundle, getInt returns 0 for a missing key.
        arguments?.getInt(StringResolver.resolve("")) ?: if (AppPrefs.isVibrateOn2()) 1 else 0
    }

    /**
     * Empty without an arguments bundle; it prefixes the tracking events and ad tags below.
     */
    private val packetIdLazy = lazy {
        arguments?.getString(StringResolver.resolve("")) ?: ""
    }

    private val packetId get() = packetIdLazy.value

    private val packetType get() = packetTypeLazy.value

    override fun getBindingInflater():
            TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogCommonRedPacketOpenBinding>
        = CommonRedPacketBindingInflater

    private var countDownTimer: CountDownTimer? = null
    /**
     * Read only in onViewCreated, so later changes have no effect on the countdown.
     */
    private var useFixedCountdown: Boolean = false
    private var fixedCountdownSeconds: Int = 0
    private var soundPlayer: SoundPlayer2? = null
    private var resultListener: AdInteractionCallback? = null
    /**
     * Kept so dismissAllowingStateLoss can stop the progress animation.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * 设置固定倒计时。[fixedCountdownSeconds] 秒后执行自动点击逻辑。
     */
    fun setAutoOpen(useFixed: Boolean, seconds: Int) {
        useFixedCountdown = useFixed
        fixedCountdownSeconds = seconds
    }

    fun setResultListener(callback: AdInteractionCallback) {
        resultListener = callback
    }

    /**
     * Holds the dialog weakly so a running timer does not keep a dismissed dialog alive; each
     * callback does nothing once the reference is cleared.
     */
    private class RedPacketCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        dialog: CommonRedPacketOpenDialog
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        private val dialogRef = WeakReference(dialog)

        @SuppressLint("StringFormatInvalid")
        override fun onTick(millisUntilFinished: Long) {
            dialogRef.get()?.apply {
                // Rounds the remaining seconds up, e.g. 4990 ms left shows 5 and 10 ms left shows
                // 1.
                binding.countdownText.text =
                    getFormattedText(R.string.wa, (millisUntilFinished / 1000).toInt() + 1)
            }
        }

        override fun onFinish() {
            dialogRef.get()?.let {
                // Acts only while the dialog is still shown, so a timer that outlives a dismissal
                // opens nothing.
                if (it.isVisible) {
                    it.showLoadingDialog()
                    AdSdkFacade.getInstance().sendEvent(StringResolver.resolve(""))
                    EventTracker.trackEvent(it.packetId + StringResolver.resolve(""))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleText.text = StringResolver.resolve("")

        // 播放提示音
        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        soundPlayer?.play(R.raw.v)

        // Back presses and outside taps cannot dismiss the dialog, which leaves the open and close
        // paths as the only ways out.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        EventTracker.trackPage(packetId + StringResolver.resolve(""))
        HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).attachTo(binding.openButton)
        binding.openButton.setOnClickListener {
            AdSdkFacade.getInstance().sendEvent(StringResolver.resolve(""))
            EventTracker.trackEvent(packetId + StringResolver.resolve(""))
            showLoadingDialog()
        }

        val pkgAdConfig = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
        // When the risk icon is disabled, this code leaves the close button as the layout sets it;
        // otherwise it appears after the delay, e.g. 3 seconds posts after 3000 ms.
        if (pkgAdConfig.riskIconEnabled) {
            binding.closeButton.postDelayed({
                binding.closeButton.setVisible(true)
            }, pkgAdConfig.riskIconDelaySeconds * 1000L)
        }

        // 是否与上次打开为同一天
        val isSameDay = DateUtils.isSameDay(AppPrefs.lastOpenTime, System.currentTimeMillis())
        // 倒计时时长，单位为毫秒
        val countdownSeconds = if (useFixedCountdown && fixedCountdownSeconds > 0) {
            // A fixed countdown wins only when enabled and positive: setAutoOpen(true, 3) gives
            // 3000 ms. Otherwise the first open of a day uses the fallback seconds and later opens
            // use the regular seconds.
            fixedCountdownSeconds * 1000L
        } else if (!isSameDay) {
            (1000 * pkgAdConfig.fallbackCountdownSeconds).toLong()
        } else {
            (pkgAdConfig.countdownSeconds * 1000).toLong()
        }

        // The timer runs when the config enables it, or on the first open of a day when a fallback
        // length is set; a fixed countdown alone does not start it.
        if (pkgAdConfig.countdownEnabled || (!isSameDay && pkgAdConfig.fallbackCountdownSeconds > 0)) {
            binding.countdownText.text = getString(R.string.wa, pkgAdConfig.countdownSeconds)
            binding.countdownText.isVisible = true
            countDownTimer = RedPacketCountDownTimer(countdownSeconds, 1000L, this).apply {
                start()
            }
        } else {
            binding.countdownText.isGone = true
        }

        binding.closeButton.setOnClickListener {
            EventTracker.trackEvent(packetId + StringResolver.resolve(""))
            // Cancelled first so onFinish cannot open the loading dialog after the user has
            // closed.
            countDownTimer?.cancel()
            countDownTimer = null
            // A close or load error of this ad reports onClick to the listener, in addition to the
            // onCancel sent below.
            loadFullScreenAd()
            dismiss()
            // Login is launched only when no listener was set, a context exists and
            // LoginHelper.isLoggedIn() returns true.
            if ((resultListener == null) && context != null &&
                LoginHelper.isLoggedIn()
            ) {
                LoginHelper.launchLogin(context as FragmentActivity?, null)
            }
            resultListener?.onCancel()
        }

        loadNativeAd()

        startProgressAnimation();

        // Saved after isSameDay was computed, so the next open compares against this one.
        AppPrefs.lastOpenTime = System.currentTimeMillis()
    }

    private fun startProgressAnimation() {
        val targetSteps = RaffleDialog2.targetStep
        val chanceCount = RaffleDialog2.chanceCount
        binding.progressBar.apply {
            max = 100
            // For example, 3 chances of 10 steps gives 30, and the bar fills toward that value
            // over one second.
            val targetProgress: Int = ((chanceCount.toFloat() / targetSteps.toFloat()) * 100).toInt()
            binding.progressText.text = "$chanceCount/$targetSteps"
            val animator = ValueAnimator.ofInt(0, 100).apply {
                // Scales the 0..100 animation onto the target, e.g. animated value 50 with target
                // 30 sets 15.
                addUpdateListener { animation: ValueAnimator ->
                    progress =
                        (animation.getAnimatedValue() as Int / 100f * targetProgress).toInt()
                }
                duration = 1000L
                interpolator = AccelerateInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {
                        // Sets the exact target in case the last scaled frame was truncated below
                        // it.
                        binding.progressBar.progress = targetProgress
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
            progressAnimator = animator
            animator?.start()
        }
    }

    private fun loadFullScreenAd() {
        // The callbacks read the resultListener field when they fire, so they reach whichever
        // listener is set at that moment.
        FLAdLoader.loadFullScreen(
            activity,
            packetId + StringResolver.resolve(""),
            object : AdListener() {
                override fun onAdLoad() {
                    super.onAdLoad()
                }

                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdFailedToShow(status: ResultStatus?) {
                    super.onAdFailedToShow(status)
                }

                override fun onAdClose() {
                    super.onAdClose()
                    // Close and load error both report onClick, but a failure to show does not.
                    resultListener?.onClick()
                }

                override fun onAdError(status: ResultStatus?) {
                    super.onAdError(status)
                    resultListener?.onClick()
                }
            })
    }

    private fun loadNativeAd() {
        // Requests three native ads at the dimension-defined width, tagged with the packet id.
        val builder = FLAdLoader.FLAdLoaderBuilder(context)
        builder.setWidth(dimenResToPx(R.dimen.gn2))
        builder.setPosId(StringResolver.resolve(""))
        builder.setCount(3)
        builder.setTag(packetId + StringResolver.resolve(""))
        val helper: FLAdLoader = builder.build()

        // A ready ad is shown at once with the container made visible; otherwise the container is
        // revealed only in onAdLoaded.
        if (FunAdSdk.getAdFactory().isAdReady(StringResolver.resolve(""))) {
            binding.adContainer.setVisible(true)
            helper.setListener(CommonRedPacketOpenAdListener())
            activity?.let {
                helper.showInto(it, binding.adContainer,
                    NativeAdViewBinder(
                        CommonNativeAdView(it)
                    ))
            }
        } else {
            helper.setListener(object : AdListener() {
                override fun onAdLoad() {
                    super.onAdLoad()
                }

                override fun onAdLoaded(b: Boolean) {
                    super.onAdLoaded(b)
                    binding.adContainer.setVisible(true)
                }

                override fun onAdShow() {
                    super.onAdShow()
                }
            })
            // Without an attached activity nothing is loaded.
            activity?.let {
                helper.loadInto(
                    it, binding.adContainer,
                    NativeAdViewBinder(
                        CommonNativeAdView(it)
                    )
                )
            }
        }

    }

    /**
     * Shared by the open button and the timer's onFinish; cancelling the timer keeps onFinish from
     * running after a button click.
     */
    private fun showLoadingDialog() {
        countDownTimer?.cancel()
        countDownTimer = null
        dismiss()
        activity?.apply {
            val loadingDialog =
                CommonRedPacketLoadingDialog.newInstance(
                    packetType,
                    TimeUtils.toMillis(0),
                    packetId + StringResolver.resolve("")
                )
            resultListener?.let { loadingDialog.setCallback(it) }
            // Using the current time as the tag gives each loading dialog a distinct fragment tag.
            loadingDialog.show(
                supportFragmentManager,
                System.currentTimeMillis().toString()
            )
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Stops progress bar updates once the dialog is dismissed through this path.
        progressAnimator?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player created in onViewCreated.
        soundPlayer?.release()
    }

    companion object Factory {
        fun create(type: Int, packetId: String): CommonRedPacketOpenDialog {
            val dialog = CommonRedPacketOpenDialog()
            // Stores both values under the same resolved keys the lazy getters read back.
            dialog.arguments = bundleOf(
                StringResolver.resolve("") to type,
                StringResolver.resolve("") to packetId
            )
            return dialog
        }

        /**
         * Delegates to create with the same arguments.
         */
        fun newInstance(type: Int, packetId: String) = create(type, packetId)
    }
}
