/*
 * Shows a progress dialog while a rewarded ad loads and plays, then passes the reward amount on to
 * a result dialog. onViewCreated starts a linear progress animation that lasts as long as the
 * configured ad timeout, and it requests the ad from AdLoader with that same timeout. When the ad
 * shows, the dialog marks itself rewarded, registers a receiver that measures how long the ad has
 * been on screen, and runs the onFinish callback. When the ad closes, it unregisters the receiver
 * and picks a reward path by comparing adCode. If no ad has shown by the time the animation ends,
 * the dialog dismisses itself.
 */
package com.pelvivel.superpower.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogRewardAdaLoadingBinding
import com.pelvivel.superpower.ui.NewUserResultDialog
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdLoader
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppSession
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.ErrorMessage
import com.ixvomex.same.walk.EventDispatcher
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.ProgressObserver
import com.ixvomex.same.walk.RewardAdListener
import com.ixvomex.same.walk.RewardRequester
import com.ixvomex.same.walk.RewardResult
import com.ixvomex.same.walk.ReceiverIntents
import com.ixvomex.same.walk.ResultHandler
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.SyncEvent
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class RewardAdLoadingDialog : BaseCommonDialog<DialogRewardAdaLoadingBinding>() {

    companion object {
        /**
         * Stores adCode and amount in the arguments bundle, so they survive fragment recreation.
         * The lazy properties below read them back under the same keys.
         */
        fun newInstance(adCode: String?, amount: Float) = RewardAdLoadingDialog().apply {
            arguments = bundleOf(StringDecoder.decode("") to adCode, StringDecoder.decode("") to amount)
        }
    }

    private val adCode by lazy {
        // A missing bundle or key gives an empty adCode rather than null.
        arguments?.getString(StringDecoder.decode("")).orEmpty()
    }

    private val amount by lazy {
        // Falls back to 0f when there are no arguments; getFloat also returns 0f for a missing
        // key.
        arguments?.getFloat(StringDecoder.decode("")) ?: 0f
    }

    private var receiver: ResultReceiver? = null

    private var progressAnimator: ValueAnimator? = null
    private var onFinish: (() -> Unit)? = null
    private var startTime = 0L
    private var receiverRegistered = false
    /**
     * Set from the ad callback and read in the animator's end callback. Once it is true, the end
     * of the animation no longer dismisses the dialog.
     */
    private val rewarded = AtomicBoolean(false)

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogRewardAdaLoadingBinding
        = DialogRewardAdaLoadingBinding::inflate

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    override fun onDestroy() {
        super.onDestroy()
        progressAnimator?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses and outside taps cannot close the dialog, and the onCancel override does
        // nothing. Only the close button, the timeout or a result path dismisses it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(::onCancel)

        startProgressAnimation()
        binding.closeButton.setOnClickListener(::onCloseClick)
        loadRewardAd()
    }

    private fun onCloseClick(v: View) {
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
    }

    private fun startProgressAnimation() {
        // Converts timeoutSeconds to milliseconds, so 10 seconds gives a 10000 ms animation.
        // AdLoader.load receives the same value, so the bar fills as the ad request times out.
        val timeoutMillis = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK).timeoutSeconds * 1000L
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animation ->
                updateProgress(animation)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                // Runs when the bar reaches 100, and also after cancel() in onDestroy. It
                // dismisses only while no ad has been shown.
                override fun onAnimationEnd(animation: Animator) {
                    if (!rewarded.get()) {
                        dismiss()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            // Keeps the bar proportional to elapsed time: halfway through a 10000 ms timeout it
            // shows 50.
            interpolator = LinearInterpolator()
            duration = timeoutMillis
        }
        progressAnimator?.start()
    }

    private fun updateProgress(animation: ValueAnimator) {
        // The value is an Int because the animator was built with ofInt(0, 100).
        val value = animation.animatedValue as Int
        binding.progressBar.setProgress(value)
    }

    private fun onRewardFinished() {
        Logger2.setTag(StringDecoder.decode(""))
        Logger2.debug("[${Thread.currentThread().name}][${javaClass.simpleName}${StringDecoder.decode("")}${StringDecoder.decode("")}")
        // On success it saves the upload time, shows the result, and copies the sync flag into
        // AppState.
        RewardRequester.request(object : ResultHandler<RewardResult> {
            override fun onSuccess(data: RewardResult) {
                AppPrefs.lastUploadTime = data.uploadTime
                // Divides by 100 as integers first, then by 100f: amountCents 12345 gives 123, and
                // showResultDialog receives 1.23.
                val current = data.amountCents / 100
                showResultDialog(current / 100f)
                AppState.get().setSyncEnabled(data.enabled)
                // When sync is turned off, the stored last sync time goes back to 0.
                if (!data.enabled) {
                    AppState.get().setLastSyncTime(0L)
                }
                // Dismisses only while the host activity is still alive. If no activity is
                // attached, it posts a SyncEvent with the saved sync data instead.
                this@RewardAdLoadingDialog.activity?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        dismiss()
                    }
                } ?: EventDispatcher.getDefault().post(SyncEvent(AppPrefs.syncData))
            }

            override fun onFailure(error: ErrorMessage) {
            }

            override fun onMessage(message: String) {
            }

        })
    }

    private fun observeProgress() {
        // Adds the event's progress, divided by 100, to the argument amount: amount 2.5 with
        // progress 30 shows 2.8.
        ProgressObserver.observe({ event ->
            showResultDialog(amount + event.progress.toFloat().div(100))
        }, ErrorHandler)
    }

    private fun showResultDialog(current: Float) {
        Logger2.setTag(StringDecoder.decode(""))
        Logger2.debug("[${Thread.currentThread().name}][${javaClass.simpleName}${StringDecoder.decode("")}${StringDecoder.decode("")}$adCode${StringDecoder.decode("")}$activity")
        // Dismisses the loading dialog before the result dialog opens, whether or not an activity
        // is attached.
        dismiss()
        activity?.let { activity ->
            Logger2.setTag(StringDecoder.decode(""))
            Logger2.debug("[${Thread.currentThread().name}][${javaClass.simpleName}${StringDecoder.decode("")}${StringDecoder.decode("")}$adCode")
            // The same adCode comparison that sent onAdClose to onRewardFinished selects
            // NewUserResultDialog here. Any other code shows the other result dialog, through the
            // activity's fragment manager.
            if (StringDecoder.decode("") == adCode) {
                NewUserResultDialog.newInstance(current)
            } else {
                WechatPriceResultDialog.newInstance(current)
            }.show(activity.supportFragmentManager, "")
        } ?: EventDispatcher.getDefault().post(SyncEvent(AppPrefs.syncData))
    }

    private fun loadRewardAd() {
        // Returns without loading when no activity is attached. The progress animation then runs
        // to its end and dismisses the dialog.
        AdLoader.load(
            activity ?: return, adCode, object : RewardAdListener {
                override fun onAdShown() {
                    super.onAdShown()
                    rewarded.set(true)
                    activity?.let { activity ->
                        if (receiver == null) {
                            // Creates the receiver once and reuses it; it holds the dialog only
                            // through a weak reference.
                            receiver = ResultReceiver(this@RewardAdLoadingDialog)
                        }
                        // This flag lets onAdClose unregister only a receiver that is currently
                        // registered. Calling unregisterReceiver on an unregistered receiver
                        // throws IllegalArgumentException.
                        receiverRegistered = true
                        // Marks when the ad appeared; ResultReceiver subtracts this from the
                        // current time to get the duration it tracks.
                        startTime = System.currentTimeMillis()
                        activity.registerReceiver(receiver, IntentFilter(StringDecoder.decode("")))
                    }
                    onFinish?.invoke()
                }

                override fun onAdClose() {
                    super.onAdClose()
                    activity?.let { activity ->
                        if (receiver != null && receiverRegistered) {
                            receiverRegistered = false
                            activity.unregisterReceiver(receiver)
                        }
                    }
                    // Matching codes request the reward from the server; any other code waits for
                    // a progress event.
                    if (StringDecoder.decode("") == adCode) {
                        onRewardFinished()
                    } else {
                        observeProgress()
                    }
                }
            },
            false,
            AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK).timeoutSeconds * 1000L
        )
    }

    /**
     * Receives the filtered broadcast while the ad is on screen and reports the time elapsed since
     * it appeared.
     */
    private class ResultReceiver(dialog: RewardAdLoadingDialog?) : BroadcastReceiver() {
        private val receiverDialog = WeakReference(dialog)

        override fun onReceive(context: Context, intent: Intent) {
            if (ReceiverIntents.isAdIntent(intent)) {
                receiverDialog.get()?.let { dialog ->
                    if (AppSession.get().isActive) {
                        val result = when {
                            ReceiverIntents.isHomeKey(intent) -> StringDecoder.decode("")
                            ReceiverIntents.isRecentKey(intent) -> StringDecoder.decode("")
                            else -> ""
                        }
                        EventTracker.track(System.currentTimeMillis() - dialog.startTime, result, dialog.tag)
                    }
                }
            }
        }
    }

    /**
     * A singleton, so observeProgress passes the same handler instance on every call.
     */
    private object ErrorHandler : (ErrorMessage?) -> Unit {
        override fun invoke(error: ErrorMessage?) {
            // Errors are ignored
        }
    }
}
