/*
 * A result dialog that shows a ratio passed in by newInstance and a random amount, then fades its
 * views in one after another. Each fade's end callback schedules the next. Only when the withdraw
 * button has finished fading in does the six-second countdown start and the native ad load. Either
 * the withdraw click or the countdown's end opens RewardAdLoadingDialog, which dismisses this
 * dialog when it finishes. The "nothing" click instead dismisses the dialog, posts RewardEvent and
 * requests an interstitial.
 */
package com.pelvivel.superpower.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogNewUserResultBinding
import com.pelvivel.superpower.ui.dialog.RewardAdLoadingDialog
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdLoadedEvent
import com.ixvomex.same.walk.EventBus
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.RewardEvent
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StatsTracker
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.show
import com.ixvomex.same.walk.showIf
import java.lang.ref.WeakReference
import java.util.Random

class NewUserResultDialog : BaseCommonDialog<DialogNewUserResultBinding>() {

    /**
     * Created in onViewCreated but started only at the end of the fade chain. Both buttons cancel
     * it and set it to null, so a click before the chain ends turns timer?.start() into a no-op
     * and the countdown never runs.
     */
    private var timer: CountDownTimer? = null
    private var mediaPlayer: SoundPlayer2? = null
    /**
     * The fallback 6.66f applies only when arguments is null. A Bundle that lacks the key makes
     * getFloat return 0f instead.
     */
    private val ratio: Float by lazy {
        arguments?.getFloat(StringResolver.resolve("")) ?: 6.66f
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogNewUserResultBinding =
        DialogNewUserResultBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setAlphaPercent(0.8f)
        // Interval 1000 ms with an empty onTick, so only onFinish matters, about 6 s after
        // start().
        timer = DialogCountdownTimer(6000L, 1000, this@NewUserResultDialog)

        mediaPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        mediaPlayer?.play(R.raw.b)
        EventTracker.trackShow(StringResolver.resolve(""))

        StatsTracker.onResultShow()
        // Back and outside touches no longer close the dialog, and any cancel still delivered
        // reaches ignoreCancel.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {
            ignoreCancel(it)
        }

        binding.tvRatio1.run {
            // Float string form, e.g. 6.66f shows as "6.66".
            text = "$ratio"
        }
        binding.tvRatio2.run {
            text = "$ratio"
        }
        binding.tvBtnNothing.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        // nextDouble is in [0, 1), so the amount lies in [35, 50). For example, 0.2 gives 0.2 × 15
        // + 35 = 38.0.
        val radomRMB = (Random().nextDouble() * 15 + 35)
        binding.tvMoney.text = String.format(StringResolver.resolve(""), radomRMB)
        binding.btnWithdraw.setOnClickListener {
            // Stopping the timer first keeps onFinish from opening a second loading dialog after
            // this click.
            timer?.cancel()
            timer = null
            StatsTracker.onWithdrawClick()
            EventTracker.trackClick(StringResolver.resolve(""))
            showRewardAdLoading()
        }
        binding.tvBtnNothing.setOnClickListener {
            timer?.cancel()
            timer = null
            StatsTracker.onNothingClick()
            EventTracker.trackClick(StringResolver.resolve(""))
            // Dismiss, then post RewardEvent, then request the interstitial. The request is
            // skipped if activity is null.
            dismiss()
            EventBus.getDefault().post(RewardEvent())
            requestInterstitialAd()
        }

        // Each fade lasts 300 ms and its callback waits 250 ms before the next one starts. The
        // head runs 0–300 ms, the heart 550–850 ms (ivTig1 alongside it), llRatio 1100–1400 ms,
        // and both buttons 1650–1950 ms. The timer and the ad load begin at about 1950 ms.
        binding.ivWxHead.fadeInPairDelayed(0) {
            binding.ivHeart.fadeInPairDelayed(250) {
                binding.llRatio.fadeInPairDelayed(250) {
                    binding.btnWithdraw.fadeInDelayed(250) {
                        timer?.start()
                        loadNativeAd()
                    }
                    binding.tvBtnNothing.fadeInDelayed(250, null)
                }
            }
            binding.ivTig1.fadeInPairDelayed(250, null)
        }

    }

    @SuppressLint("StringFormatInvalid")
    private class DialogCountdownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        dialog: NewUserResultDialog
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        /**
         * Weak, so a pending countdown does not keep the dialog reachable; if it has been
         * collected, onFinish only tracks the event.
         */
        private val dialogRef = WeakReference(dialog)

        override fun onTick(millisUntilFinished: Long) {
        }

        /**
         * The same path as a withdraw click, so the loading dialog opens without user input when
         * the time runs out.
         */
        override fun onFinish() {
            EventTracker.trackClick(StringResolver.resolve(""))
            val dialog = dialogRef.get()
            dialog?.showRewardAdLoading()
        }
    }

    private fun View.fadeInDelayed(delay: Long, callback: (() -> Unit)? = null) {
        // Posted on the view's own queue; the fade starts after delay ms.
        postDelayed({ fadeInThen(callback) }, delay)
    }

    private fun View.fadeInThen(callback: (() -> Unit)?) {
        val view = this
        val animatorSet = AnimatorSet()
        // The alpha runs from 0 to 1 over 300 ms, accelerating with factor 2.
        val alphaAnima = ObjectAnimator.ofFloat(this, StringResolver.resolve(""), 0f, 1f)
        animatorSet.duration = 300
        animatorSet.play(alphaAnima)
        animatorSet.interpolator = AccelerateInterpolator(2f)
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationCancel(animation: Animator) {
            }

            // Animator also calls onAnimationEnd after a cancel, so the callback and the rest of
            // the chain still run.
            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                // show() runs as the animation starts, so a hidden view becomes visible only when
                // its fade begins.
                view.show()
            }
        })
        animatorSet.start()
    }


    private fun View.fadeInPairDelayed(delay: Long, callback: (() -> Unit)? = null) {
        postDelayed({ fadeInPairThen(callback, this@NewUserResultDialog) }, delay)
    }

    private fun View.fadeInPairThen(callback: (() -> Unit)?, dialog: NewUserResultDialog) {
        val view = this
        val animatorSet = AnimatorSet()
        // Two animators on the same view play together through with(), sharing the set's 300 ms
        // duration and interpolator.
        val alphaAnima = ObjectAnimator.ofFloat(this, StringResolver.resolve(""), 0f, 1f)
        val alphaAnima1 = ObjectAnimator.ofFloat(this, StringResolver.resolve(""), 0f, 1f)
        animatorSet.duration = 300
        animatorSet.interpolator = AccelerateInterpolator(2f)
        animatorSet.play(alphaAnima).with(alphaAnima1)
        animatorSet.addListener(object : Animator.AnimatorListener {

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                callback?.invoke()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
                view.show()
            }
        })
        animatorSet.start()
    }

    private fun requestInterstitialAd() {
        activity?.let {
            // AdLoadCallback only posts AdLoadedEvent on load; nothing here shows the ad.
            FLAdLoader.requestAd(
                it,
                StringResolver.resolve(""),
                AdLoadCallback()
            )
        }
    }

    /**
     * 激励广告加载页面
     */
    private fun showRewardAdLoading() {
        activity?.let {
            // The loading dialog gets the same ratio that this dialog displays.
            val dialog = RewardAdLoadingDialog.newInstance(
                StringResolver.resolve(""), ratio
            )
            dialog.show(it.supportFragmentManager, RewardAdLoadingDialog::class.java.simpleName)
            // Registered after show(); on finish it dismisses this dialog, not the loading one.
            dialog.setOnFinish {
                dismiss()
            }
        }
    }

    /**
     * If the ad for the resolved key is not yet ready, it is loaded; otherwise the container is
     * made visible and the ad is shown in it with a CommonNativeAdView binder. Both branches
     * attach DialogStateListener, and both skip the call when activity is null.
     */
    private fun loadNativeAd() {
        val position = StringResolver.resolve("")
        FLAdLoader.Builder(activity).run {
            setAdWidth(dimenResToPx(R.dimen.gn2))
            setAdKey(StringResolver.resolve(""))
            setPosition(position)
            this.build()
        }
            .also { loader ->
                if (!FunAdSdk.getAdFactory().isAdReady(StringResolver.resolve(""))) {
                    loader.setAdListener(DialogStateListener(this))
                    activity?.let { a ->
                        loader.load(a)
                    }
                } else {
                    binding.adContainer.showIf(true)
                    loader.setAdListener(DialogStateListener(this))
                    activity?.let { a ->
                        loader.show(a, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(a)))
                    }
                }
            }
    }

    /**
     * 不处理该不能点击关闭的对话框。
     */
    private fun ignoreCancel(di: DialogInterface) {

    }

    // Reloads the native ad while the dialog is still showing.
    private class DialogStateListener(d: NewUserResultDialog) : AdListener() {
        /**
         * Weak, so the ad listener does not hold the dialog.
         */
        private val dialogRef = WeakReference(d)
        override fun onAdClose(flag: Boolean) {
            super.onAdClose(flag)
            dialogRef.get()?.let { dialog ->
                if (dialog.dialog?.isShowing == true) {
                    dialog.binding.adContainer.showIf(true)
                    dialog.loadNativeAd()
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(ratio: Float): NewUserResultDialog {
            return NewUserResultDialog().apply {
                // Stores the ratio under the same resolved key that the lazy ratio reads back.
                arguments = bundleOf(StringResolver.resolve("") to ratio)
            }
        }
    }

    /**
     * Only onAdLoaded adds behaviour; the other overrides just defer to AdListener.
     */
    private class AdLoadCallback : AdListener() {
        override fun onAdShow() {
            super.onAdShow()
        }

        override fun onAdLoaded() {
            super.onAdLoaded()
            EventBus.getDefault().post(AdLoadedEvent())
        }

        override fun onAdLoadFailed(status: ResultStatus) {
            super.onAdLoadFailed(status)
        }

        override fun onAdClick() {
            super.onAdClick()
        }

        override fun onAdShowFailed(status: ResultStatus) {
            super.onAdShowFailed(status)
        }
    }


}
