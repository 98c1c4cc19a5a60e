/*
 * Shows a non-cancellable reward dialog that, once its view exists, logs an event, loads a native
 * ad, starts an animation, shows a coin amount and plays a sound. Its two buttons both lead to
 * ads: one shows a rewarded video, the other tries a jump and otherwise an interstitial. Callers
 * set the reward and fallback actions before showing it, and either may be left null.
 */
package com.pelvivel.superpower.ui.question.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogQuestionStaticRedPacketBinding
import com.ixvomex.same.walk.AdHelper
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.JumpHelper
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RewardConfig
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringDecoder

class QuestionStaticRedPacketDialog : BaseCommonDialog<DialogQuestionStaticRedPacketBinding>() {
    private var fallbackAction: (() -> Unit)? = null
    private var rewardAction: (() -> Unit)? = null
    /**
     * Created in playSound and released in onDestroyView, so the sound is tied to the view's
     * lifetime.
     */
    private var mediaPlayer: SoundPlayer2? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogQuestionStaticRedPacketBinding =
        DialogQuestionStaticRedPacketBinding::inflate

    fun initClickListeners() {
        with(requireBinding()) {
            btnVideo.setOnClickListener { onCloseClick() }
            btnReceive.setOnClickListener { onStartClick(this) }
        }
    }

    private fun onCloseClick() {
        showRewardVideo()
    }

    private fun onStartClick(binding: DialogQuestionStaticRedPacketBinding) {
        Analytics.onEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""))
        
        // tryJump is given the fallback itself; only when it reports no jump does the interstitial
        // path below run.
        val jumped = JumpHelper.tryJump(activity, fallbackAction)
        if (!jumped) {
            // Without an activity the fallback runs directly
            activity?.let {
                // Both the jump and dismiss callbacks run the fallback, so whichever fires leads
                // to it; with no activity the fallback runs at once.
                AdHelper.showInterstitialAd(it,
                    onAdJump = {
                        fallbackAction?.invoke()
                    },
                    onAdDismiss = {
                        fallbackAction?.invoke()
                    }
                )
            } ?: fallbackAction?.invoke()
        } else {
            StringDecoder.decode("")
        }
        
        // Dismissal is not tied to any ad callback; it runs as soon as the calls above return.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.onEvent(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        setupDialogCancel()

        AdHelper.loadNativeAd(activity,  StringDecoder.decode(""),  StringDecoder.decode(""), requireBinding().adContainer)
        initClickListeners()
        JumpHelper.startViewAnimation(requireBinding().animView, viewLifecycleOwner)

        // The format string takes the coin amount as its one argument, and the result is parsed as
        // legacy HTML so markup in it styles the text.
        requireBinding().tvReward.text = HtmlCompat.fromHtml(
            String.format(StringDecoder.decode(""), RewardConfig.getCoinAmount()),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        playSound()
    }

    fun setupDialogCancel() {
        // Back presses and outside taps cannot close the dialog; only the buttons' dismiss calls
        // do.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {
            // Cancel is ignored
        }
    }

    fun showRewardVideo() {
        StringDecoder.decode("")
        Analytics.onEvent(StringDecoder.decode(""), StringDecoder.decode(""), null, StringDecoder.decode(""))
        // A failed ad runs the fallback, while closing it runs rewardAction directly, so a null
        // reward action makes closing do nothing.
        AdHelper.showRewardVideoAd(
            activity, StringDecoder.decode(""), StringDecoder.decode(""),
            onAdFail = {
                fallbackAction?.invoke()
            },
            onAdClose = rewardAction
        )
        dismiss()
    }

    fun playSound() {
        // Each call makes a new player, and onDestroyView releases only the one stored last.
        mediaPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        mediaPlayer?.play(R.raw.red_packet)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mediaPlayer?.release()
    }

    fun setFallbackAction(action: (() -> Unit)?) {
        this.fallbackAction = action
    }

    fun setRewardAction(action: (() -> Unit)?) {
        this.rewardAction = action
    }

    companion object {
        /**
         * Takes no arguments; both actions are set afterwards through the setters.
         */
        fun newInstance(): QuestionStaticRedPacketDialog {
            return QuestionStaticRedPacketDialog()
        }
    }
}
