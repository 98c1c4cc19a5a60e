/*
 * Shows a non-cancelable red packet loading dialog whose progress bar runs from 0 to 100 over the
 * configured loading time, and loads and shows an ad after a delay. onViewCreated starts the
 * animator and schedules the ad. The ad callbacks and the animator's end listener then race each
 * other, and the adShown and animationFinished flags make sure only one of them starts the result
 * step. A rewarded ad goes through handleAdResult, which picks a direct callback,
 * RewardFlowRouter, a CommonRedPacketResultDialog or an event post. When no ad shows,
 * showResultDelayed opens the result dialog. Callers attach callbacks with setCallback and
 * setResultCallback before showing.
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
import com.pelvivel.superpower.databinding.DialogCommonRedPacketLoadingBinding
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdLoadListener
import com.ixvomex.same.walk.AdLoader
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AdResultModel
import com.ixvomex.same.walk.DrawCounter
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RedPacketCallback
import com.ixvomex.same.walk.RedPacketEvent
import com.ixvomex.same.walk.RedPacketEvents
import com.ixvomex.same.walk.RewardFlowRouter
import com.ixvomex.same.walk.SessionCache
import com.ixvomex.same.walk.SourceRules
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.vX
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 统一红包进度弹窗，提供广告与加载态转场。
 */
class CommonRedPacketLoadingDialog :
    BaseCommonDialog<DialogCommonRedPacketLoadingBinding>() {

    companion object {
        init {
            StringDecoder.decode("")
        }

        @JvmStatic
        fun newInstance(
            amount: Int,
            totalDurationMs: Long,
            source: String,
            bonus: Float = 0f,
        ): CommonRedPacketLoadingDialog {
            // The values are packed into fragment arguments so they survive recreation, and the
            // lazy properties below read them back with the same keys.
            return CommonRedPacketLoadingDialog().apply {
                arguments = bundleOf(
                    StringDecoder.decode("") to amount,
                    StringDecoder.decode("") to totalDurationMs,
                    StringDecoder.decode("") to source,
                    StringDecoder.decode("") to bonus
                )
            }
        }

        /**
         * This alias delegates to newInstance with the same defaults.
         */
        @JvmStatic
        fun create(amount: Int, totalDurationMs: Long, source: String, bonus: Float = 0f) =
            newInstance(amount, totalDurationMs, source, bonus)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonRedPacketLoadingBinding =
        DialogCommonRedPacketLoadingBinding::inflate

    /**
     * Bundle.getInt returns 0 for a missing key, and the elvis operator covers missing arguments.
     */
    private val amount: Int by lazy { arguments?.getInt(StringDecoder.decode("")) ?: 0 }
    private val source: String by lazy { arguments?.getString(StringDecoder.decode("")) ?: "" }
    private val bonus: Float by lazy { arguments?.getFloat(StringDecoder.decode("")) ?: 0f }
    /**
     * Counts 0 to 100 over loadingSeconds. For example, 5 seconds gives 5000 ms, and with the
     * default accelerate-decelerate interpolator the value reaches 50 at 2500 ms.
     */
    private val animator by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            duration = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK).loadingSeconds * 1000L
        }
    }

    private fun updateProgress() {
        // The cast holds because ofInt only produces Int values. This runs from the update
        // listener on every frame.
        binding().progressBar.progress = animator.animatedValue as Int
    }

    private var callback: RedPacketCallback? = null
    private var resultCallback: (() -> Unit)? = null
    /**
     * Holds the reward amount divided by 100, so an amount of 250 becomes 2.5f. It stays 0 unless
     * onReward reports an amount.
     */
    private var progress: Float = 0f

    // 动画完成标志，用于防止重复启动结果弹窗
    private val animationFinished = AtomicBoolean(false)
    // AdConfigManager 配置
    private val config: AdConfigManager.AdRule by lazy {
        AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
    }
    // 广告展示标志，用于追踪广告是否已展示
    private val adShown = AtomicBoolean(false)

    init {
        AtomicInteger(0)
    }

    fun setCallback(callback: RedPacketCallback) {
        this.callback = callback
    }

    fun setResultCallback(callback: (() -> Unit)?) {
        this.resultCallback = callback
    }

    /**
     * Listeners are removed before cancel, because cancel also fires onAnimationEnd, which would
     * otherwise dismiss the dialog or schedule a result on a destroyed view.
     */
    override fun onDestroyView() {
        animator.removeAllListeners()
        animator.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps are blocked until onAnimationEnd turns cancelable back on.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        animator.addUpdateListener { updateProgress() }

        // 设置动画结束监听器
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            // This also fires synchronously when AdCallback.onShow calls animator.end(). By then
            // adShown is already true, so the result branch is skipped.
            override fun onAnimationEnd(animation: Animator) {
                StringDecoder.decode("") + adShown.get()
                logTag()
                dialog?.setCancelable(true)

                // 只有在广告没有展示的情况下，才启动结果弹窗
                if (!adShown.get()) {
                    // Setting this makes AdCallback.isActive report false and keeps scheduleResult
                    // from posting again.
                    animationFinished.set(true)
                    if (!SuperPowerApplication.isNetworkAvailable()) {
                        Toast.makeText(SuperPowerApplication.getInstance(), SuperPowerApplication.getInstance().resources.getString(R.string.jt), Toast.LENGTH_SHORT).show()
                        dismiss()
                        callback?.onError()
                        return
                    }

                    // 延迟显示结果弹窗
                    showResultDelayed()
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        // scheduleResult runs right after start, while the bar is still at 0, so its remaining
        // time equals the full resultDelaySeconds.
        animator.start()

        // 按动画剩余时间延迟加载广告
        scheduleResult()
    }

    /**
     * 延迟后通过广告加载器加载并展示广告。
     */
    private fun scheduleResult() {
        StringDecoder.decode("")
        logTag()
        
        // 只有在动画未结束时才安排广告展示
        if (!animationFinished.get()) {
            // For example, with resultDelaySeconds 3, loadingSeconds 5 and progress 40, elapsed is
            // 2000 ms and remaining is 1000 ms. A negative remaining time makes postDelayed run as
            // soon as possible.
            val currentDuration = config.resultDelaySeconds * 1000L
            val currentProgress = binding().progressBar.progress
            val progressRatio = currentProgress / 100f
            val elapsedTime = (progressRatio * config.loadingSeconds * 1000L).toLong()
            val remainingTime = currentDuration - elapsedTime
            // Captured now, so the value may be null if the fragment is already detached.
            val hostActivity = activity
            // Icon sources finish when the ad closes rather than through the reward, and
            // loadAndShow receives the inverse of this flag.
            val isIcon = source == StringDecoder.decode("")
            
            // 延迟后加载并展示广告
            binding().root.postDelayed({
                val rule = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
                // The placement string is source with a fixed suffix, and the last argument is
                // loadingSeconds in milliseconds.
                AdLoader.loadAndShow(
                    hostActivity,
                    "$source" + StringDecoder.decode("PAM="),
                    AdCallback(this@CommonRedPacketLoadingDialog, isIcon),
                    !isIcon,
                    rule.loadingSeconds * 1000L
                )
            }, remainingTime)
        }
    }

    /**
     * 内部类：实现广告回调接口
     */
    private class AdCallback(
        private val dialog: CommonRedPacketLoadingDialog,
        private val isIcon: Boolean,
    ) : AdLoadListener {
        /**
         * With no ad, the result dialog still opens after the remaining delay, carrying progress
         * 0.
         */
        override fun onNoAd() {
            dialog.showResultDelayed()
        }

        /**
         * Reports inactive once the animation has ended without an ad.
         */
        override fun isActive() = !dialog.animationFinished.get()

        override fun onError() {
            dialog.showLoadFailure()
        }

        /**
         * adShown must be set before end(), since end() calls onAnimationEnd at once and that
         * listener checks the flag.
         */
        override fun onShow() {
            // 标记广告已展示并结束动画
            dialog.adShown.set(true)
            dialog.animator.end()
            // 通知监听器广告已展示
            dialog.callback?.onAdShow()
        }

        /**
         * Icon sources ignore the reward here and complete in onAdClose instead.
         */
        override fun onReward(resultModel: AdResultModel?) {
            // 广告结果模型回调处理
            if (!isIcon) {
                dialog.handleAdResult(resultModel)
            }
        }

        /**
         * Only the icon path closes the dialog here, because non-icon paths dismiss inside
         * handleAdResult.
         */
        override fun onAdClose() {
            super.onAdClose()
            if (isIcon) {
                dialog.callback?.onComplete()
                dialog.dismiss()
            }
        }
    }

    /**
     * 提示错误并关闭弹窗
     */
    private fun showLoadFailure() {
        // Uses the same message as the offline check, then reports the error through the callback.
        Toast.makeText(
            SuperPowerApplication.getInstance(), 
            SuperPowerApplication.getInstance().resources.getString(R.string.jt), 
            Toast.LENGTH_SHORT
        ).show()
        dismiss()
        callback?.onError()
    }

    /**
     * 处理广告结果模型
     */
    private fun handleAdResult(resultModel: AdResultModel?) {
        // A null model or amount leaves progress unchanged.
        resultModel?.amount?.let {
            progress = it / 100f
        }
        
        // 根据 source 决定直接回调或展示结果
        if (source == StringDecoder.decode("")) {
            // This source skips every result dialog and hands control straight to the callback.
            callback?.onDirectResult()
        } else {
            val ctx = activity
            if (ctx != null) {
                // Forced sources clear SessionCache and always fall through to the result dialog
                // below.
                val isForceBreakToReview = SourceRules.isKnown(source) && SourceRules.isForced(source)
                if (isForceBreakToReview) {
                    StringDecoder.decode("")
                    SessionCache.clear()
                }

                val isShowNewRaffleDialog = source.contains(StringDecoder.decode(""))
                val isSecondDrawExclusive = DrawCounter.current() != DrawCounter.limit()
                // RewardFlowRouter is used only when all four conditions hold, and any one failing
                // leads to the result dialog.
                if (!isForceBreakToReview && !isShowNewRaffleDialog && isSecondDrawExclusive && RewardFlowRouter.isEnabled()) {
                    RewardFlowRouter.showReward(activity, progress, source, callback)
                } else {
                    // Here bonus is added, so progress 2.5 with bonus 0.5 gives 3.0.
                    val resultDialog: CommonRedPacketResultDialog = CommonRedPacketResultDialog.newInstance(
                        amount,
                        progress + bonus,
                        source
                    )
                    callback?.let {
                        resultDialog.setCallback(it)
                    }
                    resultDialog.setResultCallback(resultCallback)
                    // The timestamp tag keeps repeated shows from colliding on the same tag.
                    resultDialog.show(ctx.supportFragmentManager, System.currentTimeMillis().toString())
                }
            } else {
                // Without an activity no dialog can be shown, so a RedPacketEvent carrying
                // RedPacketEvents.currentPayload() is passed to vX.c().l.
                vX.c().l(RedPacketEvent(RedPacketEvents.currentPayload()))
            }
        }
        // Reached on every branch, so the loading dialog always closes after a reward.
        dismiss()
    }

    /**
     * 延迟显示结果弹窗
     */
    private fun showResultDelayed() {
        val duration = config.resultDelaySeconds * 1000L
        // This is the same formula as in scheduleResult. Called after the animation ends, progress
        // is 100, so elapsed equals loadingSeconds in ms. With 3 and 5 seconds the delay is -2000
        // ms and the post runs immediately.
        val elapsedTime = (binding().progressBar.progress / 100F * config.loadingSeconds * 1000 * 1).toLong()
        val resultDelay = duration - elapsedTime

        StringDecoder.decode("") + config.resultDelaySeconds
        logTag()
        StringDecoder.decode("") + config.loadingSeconds
        logTag()
        StringDecoder.decode("") + resultDelay
        logTag()

        binding().root.postDelayed({
            // Connectivity is checked again at fire time because it may drop during the delay.
            if (!SuperPowerApplication.isNetworkAvailable()) {
                Toast.makeText(SuperPowerApplication.getInstance(), SuperPowerApplication.getInstance().resources.getString(R.string.jt), Toast.LENGTH_SHORT).show()
                dismiss()
                callback?.onError()
                return@postDelayed
            }

            dismiss()

            activity?.let {
                // Unlike handleAdResult, bonus is not added to progress here. When activity is
                // null, nothing is shown and no callback fires.
                val resultDialog: CommonRedPacketResultDialog = CommonRedPacketResultDialog.newInstance(
                    amount,
                    progress,
                    source
                )
                callback?.let { dialog ->
                    resultDialog.setCallback(dialog)
                }
                resultDialog.setResultCallback(resultCallback)
                resultDialog.show(it.supportFragmentManager, System.currentTimeMillis().toString())
            }
        }, resultDelay)
    }


}
