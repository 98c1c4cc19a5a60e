/*
 * Shows a non-cancelable bubble red-packet dialog with a banner ad, an animation and a sound. The
 * open button tries AdManager.showAd and, if no ad is shown, falls back to
 * AdUtils.showRewardDialog, which calls the confirm callback on confirm and on dismiss. The close
 * button passes both callbacks to a full-screen video. AppSettings is never touched here, and
 * AdManager.prepare is never called. The caller should set the callbacks before the user taps a
 * button.
 */
package com.pelvivel.superpower.ui.question.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogQuestionBubbleRedPacketBinding
import com.ixvomex.same.walk.AdManager
import com.ixvomex.same.walk.AdUtils
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringResolver

class QuestionBubbleRedPacketDialog : BaseCommonDialog<DialogQuestionBubbleRedPacketBinding>() {

    companion object {
        fun newInstance(): QuestionBubbleRedPacketDialog = QuestionBubbleRedPacketDialog()
        
        /**
         * A no-op cancel listener, so cancel events do nothing.
         */
        private fun ignoreCancel(d: DialogInterface) {
            // Left intentionally empty.
        }
        
        private fun onCloseClicked(dialog: QuestionBubbleRedPacketDialog, view: android.view.View) {
            dialog.showAdAndDismiss()
        }
        
        /**
         * The dialog is dismissed only after the ad or the reward dialog has been started, so
         * getActivity is read while the fragment is still attached.
         */
        private fun onOpenClicked(dialog: QuestionBubbleRedPacketDialog, binding: DialogQuestionBubbleRedPacketBinding, view: android.view.View) {
            Analytics.onEvent(StringResolver.resolve(""), StringResolver.resolve(""), label = StringResolver.resolve(""))
            // The confirm callback is read at tap time. A false result means no ad was shown, so
            // the user still needs a way to claim.
            if (AdManager.showAd(dialog.getActivity(), dialog.confirmCallback)) {
                StringResolver.resolve("")
            } else {
                // No ad was shown, so fall back to the reward dialog
                dialog.getActivity()?.let {
                    // Both exits of the reward dialog lead to confirm, so dismissing it still
                    // counts as claiming. If the activity is null, no fallback is shown and no
                    // callback runs.
                    AdUtils.showRewardDialog(it, onConfirm = { dialog.confirmCallback?.invoke() }, onDismiss = { dialog.confirmCallback?.invoke() })
                }
            }
            dialog.dismiss()
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogQuestionBubbleRedPacketBinding
        = QuestionBubbleRedPacketDialogInflater.INSTANCE

    /**
     * Read when a button is tapped or a later dialog calls back. If it is null, confirm outcomes
     * are dropped.
     */
    private var confirmCallback: (() -> Unit)? = null
    /**
     * Reaches only the full-screen video on the close path.
     */
    private var cancelCallback: (() -> Unit)? = null
    private var rewardPlayer: SoundPlayer2? = null

    fun bindClickListeners() {
        val binding = requireBinding()
        binding.closeButton.setOnClickListener { onCloseClicked(this, it) }
        binding.openButton.setOnClickListener { onOpenClicked(this, binding, it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the player that playSound made when this view was created.
        rewardPlayer?.release()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.onEvent(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
        setupDialog()
        AdUtils.loadBannerAd(activity, StringResolver.resolve(""), StringResolver.resolve(""), requireBinding().adContainer)
        bindClickListeners()
        // The animation is bound to the view's lifecycle owner.
        AdManager.startAnimation(requireBinding().animationView, viewLifecycleOwner)
        playSound()
    }

    fun setupDialog() {
        // Disables back and outside-tap closing, so only the buttons end the dialog.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { ignoreCancel(it) }
    }

    fun showAdAndDismiss() {
        StringResolver.resolve("")
        Analytics.onEvent(StringResolver.resolve(""), StringResolver.resolve(""), label = StringResolver.resolve(""))
        // Confirm is wrapped so the current field is read when the video calls back.
        // cancelCallback is passed as it is at this moment.
        AdUtils.showFullScreenVideo(activity, StringResolver.resolve(""), StringResolver.resolve(""), { confirmCallback?.invoke() }, cancelCallback)
        dismiss()
    }

    fun playSound() {
        // Each call creates a new player on the application instance, and onDestroyView releases
        // it.
        rewardPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        rewardPlayer?.play(R.raw.red_packet_sound)
    }

    fun setConfirmCallback(callback: (() -> Unit)?) {
        this.confirmCallback = callback
    }

    fun setCancelCallback(callback: (() -> Unit)?) {
        this.cancelCallback = callback
    }
}
