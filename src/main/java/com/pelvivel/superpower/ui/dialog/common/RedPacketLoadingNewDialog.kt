/*
 * Shows a non-cancelable loading dialog with a progress bar while a reward ad for the RED_PKG_RISK
 * placement is requested, and reports the outcome through an AdInteractionCallback. onViewCreated
 * starts the progress animator and then calls requestRewardAd, and both use the placement's
 * durationSeconds. The flags resultReady and dismissed decide which side settles the outcome. A
 * shown ad or a failure sets resultReady, so the animation end does nothing. An animation end sets
 * dismissed first, so the loader stops waiting and a later failure is ignored. On both failure and
 * timeout, a toast is shown and onReward is still sent.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogRedPacketLoadingNewBinding
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.RewardAdListener
import com.ixvomex.same.walk.RewardAdLoader
import com.ixvomex.same.walk.StringResolver
import java.util.concurrent.atomic.AtomicBoolean

class RedPacketLoadingNewDialog :
    BaseCommonDialog<DialogRedPacketLoadingNewBinding>() {

    /**
     * Set through setListener and called for onAdShow, onReward and onClick; each call is skipped
     * while it is null.
     */
    private var listener: AdInteractionCallback? = null

    companion object {
        private val ARG_TEXT = StringResolver.resolve("")
        @JvmStatic
        fun newInstance(text: String): RedPacketLoadingNewDialog {
            val dialog = RedPacketLoadingNewDialog()
            // The text is kept in the arguments bundle so argumentText can read it back, and it
            // becomes the prefix of the loader's scene id.
            dialog.arguments = bundleOf(ARG_TEXT to text)
            return dialog
        }
    }
    fun setListener(callback: AdInteractionCallback) {
        listener = callback
    }
    /**
     * Falls back to an empty string when there are no arguments or no value under the key.
     */
    private val argumentText: String by lazy { arguments?.getString(ARG_TEXT).orEmpty() }
    /**
     * Set when the loader reports a shown ad or a failure; onAnimationEnd returns early once it is
     * true.
     */
    private val resultReady = AtomicBoolean(false)
    /**
     * Set only when the timeout path wins; it makes shouldKeepWaiting return false and makes a
     * later onFailed return at once.
     */
    private val dismissed = AtomicBoolean(false)
    private val adDisplayed = AtomicBoolean(false)

    private val progressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            // For example, durationSeconds 5 gives a 5000 ms sweep from 0 to 100, and
            // requestRewardAd uses the same value as its timeout.
            duration = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK).durationSeconds * 1000L
        }
    }

    // 返回用于创建 DialogRedPacketLoadingNewBinding 的 inflate 函数
    override fun getBindingInflater() : (LayoutInflater, ViewGroup?, Boolean) -> DialogRedPacketLoadingNewBinding {
        return DialogRedPacketLoadingNewBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close it, so only the animator or the ad
        // callbacks end it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        progressAnimator.addUpdateListener {
            with(getBinding()) {
                progressBar.progress = it.animatedValue as Int
                // The final frame reaches 100 and closes the dialog, and onAnimationEnd still
                // decides afterwards whether the timeout outcome is reported.
                if (progressBar.progress == 100) {
                    dismiss()
                }
            }
        }
        with(progressAnimator) {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (resultReady.get()) return
                    dismissed.set(true)
                    dismiss()
                    // When time runs out with no result, the user gets the toast and onReward is
                    // still delivered.
                    showToastAndDismiss()
                    progressAnimator.cancel()

                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
            start()
        }
        // Called after the animator starts, so the bar and the loader timeout begin together.
        requestRewardAd()
    }

    /**
     * Used by both the timeout path and the failure path; each path checks the other's flag first,
     * so the two paths do not both report.
     */
    private fun showToastAndDismiss() {
        Toast.makeText(
            SuperPowerApplication.getInstance(),
            StringResolver.resolve(""),
            Toast.LENGTH_SHORT
        ).show()
        listener?.onReward()
        dismiss()
    }

    private fun requestRewardAd() {
        StringResolver.resolve("")
        logTag()
        StringResolver.resolve("")
        logTag()

        val rule = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)

        RewardAdLoader.load(
            activity = activity,
            sceneId = argumentText + StringResolver.resolve(""),
            listener = object : RewardAdListener {
                override fun shouldKeepWaiting(): Boolean {
                    return !dismissed.get()
                }

                override fun onAdShown() {
                    // Blocks the timeout path; the dialog closes while the ad plays, and no
                    // onReward is sent from here.
                    resultReady.set(true)
                    adDisplayed.set(true)
                    listener?.onAdShow()
                    dismiss()
                }

                override fun onFailed() {
                    if (dismissed.get()) return
                    resultReady.set(true)
                    showToastAndDismiss()
                }

                override fun onAdClose() {
                    // Closing the ad is passed to the callback as onClick.
                    super.onAdClose()
                    listener?.onClick()
                }
            },
            throttleExposure = false,
            timeoutMs = rule.durationSeconds * 1000L,
        )
    }
}
