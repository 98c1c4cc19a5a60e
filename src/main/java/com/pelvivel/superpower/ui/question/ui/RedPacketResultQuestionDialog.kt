/*
 * Shows the result of a question red packet whose amount and result type come from the arguments
 * set in newInstance. On view creation it blocks cancelling, logs an event, may play a sound,
 * resets a pending count, fills the views, wires the buttons and loads a card ad. Tapping open
 * reveals the balance and starts a fly animation; its end callback shows a widget tip, a
 * notification prompt, or a full ad whose close or failure leads to finishWithResult. The answer
 * and ad buttons hand off to other dialogs and dismiss this one, and the listener and adShown flag
 * set by the caller decide what follows.
 */
package com.pelvivel.superpower.ui.question.ui

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.ad.FLAdLoader
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogRedPacketResultQuestionBinding
import com.pelvivel.superpower.ui.dialog.OpenNotificationDialog
import com.pelvivel.superpower.ui.dialog.adbox.AdBoxWithdrawDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.BalanceStore
import com.ixvomex.same.walk.CardAdLoader
import com.ixvomex.same.walk.DeviceMetrics
import com.ixvomex.same.walk.DialogRegistry
import com.ixvomex.same.walk.LottieHelper
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RedPacketWidgetHelper
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.SyncTimeEvent
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.formatRatio
import com.ixvomex.same.walk.vX

/**
 * 答题红包结果弹窗
 */
class RedPacketResultQuestionDialog : BaseCommonDialog<DialogRedPacketResultQuestionBinding>() {
    /**
     * Read lazily from the arguments; empty when there are no arguments or no such key.
     */
    private val resultType: String by lazy { arguments?.getString(StringResolver.resolve("")).orEmpty() }
    /**
     * Falls back to 0f when there are no arguments.
     */
    private val amount: Float by lazy {
        arguments?.getFloat(StringResolver.resolve(""))
            ?: 0f
    }

    /**
     * Gets onDismiss on every dismiss and onClick only from finishWithResult for withdraw result
     * types; it is also handed on to AnswerQuestionDialog.
     */
    private var dismissListener: AdInteractionCallback? = null
    fun setDismissListener(listener: AdInteractionCallback) {
        dismissListener = listener
    }

    private var soundPlayer: SoundPlayer2? = null

    /**
     * When true, finishWithResult skips the ad box dialog; it is also passed to
     * AnswerQuestionDialog as its answered flag.
     */
    private var adShown = false
    fun setAdShown(shown: Boolean) {
        adShown = shown
    }

    companion object {
        init {
            StringResolver.resolve("")
            StringResolver.resolve("")
        }

        /**
         * Keys here must match the ones the lazy properties read. Call the setters on the returned
         * dialog before showing it.
         */
        fun newInstance(amount: Float, resultType: String): RedPacketResultQuestionDialog {
            val dialog = RedPacketResultQuestionDialog()
            dialog.arguments = bundleOf(
                StringResolver.resolve("") to amount,
                StringResolver.resolve("") to resultType
            )
            return dialog
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogRedPacketResultQuestionBinding
        = DialogRedPacketResultQuestionBinding::inflate

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
    }

    /**
     * Fires the listener on every dismissal, including the hand-offs from the answer and ad
     * buttons.
     */
    override fun onDismiss(diface: DialogInterface) {
        super.onDismiss(diface)
        dismissListener?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //禁止通过返回键取消弹窗
        getDialog()?.setCancelable(false)
        // Together with setCancelable(false), back presses and outside taps do not close the
        // dialog.
        getDialog()?.setOnCancelListener { }
        Analytics.onEvent(
            StringResolver.resolve(""),
            StringResolver.resolve("")
        )
        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        // The sound plays for every result type except one.
        if (StringResolver.resolve("") != resultType) {
            soundPlayer?.play(R.raw.j)
        }
        AppPrefs.setPendingCount(0)
        setupViews()
        bindClickListeners()
        //加载卡片广告
        loadCardAd()
    }

    /**
     * Called only after the full ad closes or fails. Four result types count as withdraw. Without
     * a withdraw type and with adShown false, the ad box dialog opens first; with a withdraw type,
     * the listener gets onClick instead; the dialog is dismissed in every case.
     */
    private fun finishWithResult() {
        val hasWithdraw = when (resultType) {
            StringResolver.resolve("") -> true
            StringResolver.resolve("") -> true
            StringResolver.resolve("") -> true
            StringResolver.resolve("") -> true
            else -> false
        }

        // The activity comes from the application's weak reference; if it is gone or not a
        // FragmentActivity, no ad box is shown.
        if (!adShown && !hasWithdraw) {
            (SuperPowerApplication.baseActivityRef?.get() as? FragmentActivity)?.let {
                //弹出广告弹窗
                AdBoxWithdrawDialog.newInstance()
                    .show(it.supportFragmentManager, System.currentTimeMillis().toString())
            }
        }

        if (hasWithdraw) {
            dismissListener?.onClick()
        }
        dismiss()
    }

    private fun bindClickListeners() {
        val binding = this.binding

        binding.openButton.setOnClickListener {
            //按钮点击
            Analytics.onEvent(
                StringResolver.resolve(""),
                StringResolver.resolve("")
            )
            // Hiding the button and stopping the animation keeps open from being tapped again.
            ViewUtils.hide(binding.openButton)
            binding.openAnimation.cancelAnimation()
            ViewUtils.hide(binding.openAnimation)

            soundPlayer?.play(R.raw.n)
            // The balance text is filled before topLayout becomes visible, and the fly target must
            // be set before startFly.
            updateAmount()
            ViewUtils.show(binding.topLayout)
            binding.flyView.setTargetView(binding.flyTarget)
            binding.flyView.startFly()
        }
        binding.answerButton.setOnClickListener {
            Analytics.onEvent(
                StringResolver.resolve(""),
                StringResolver.resolve("")
            )
            // With no activity nothing happens and this dialog stays open.
            activity?.let { activity ->
                val dialog = AnswerQuestionDialog.newInstance(amount)
                // The answer dialog reports to the same callback; the dismiss that follows also
                // fires this dialog's onDismiss.
                dismissListener?.let { dialog.setListener(it) }
                dialog.setAnswered(adShown)
                dialog.show(
                    activity.supportFragmentManager,
                    System.currentTimeMillis().toString()
                )
                dismiss()
            }
        }
        binding.adButton.setOnClickListener {
            Analytics.onEvent(
                StringResolver.resolve(""),
                StringResolver.resolve("")
            )
            // The loading dialog gets the current time, the ecpm for index 0 as a Long, the result
            // type with a suffix, and the amount.
            activity?.let { activity ->
                CommonRedPacketLoadingDialog.newInstance(
                    TimeUtils.now(),
                    TimeUtils.getAdEcpm(0).toLong(),
                    resultType + StringResolver.resolve(""),
                    amount,
                ).show(
                    activity.supportFragmentManager,
                    System.currentTimeMillis().toString()
                )
                dismiss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        val binding = this.binding
        try {
            // Top margin = status bar height + dimension truncated to Int, e.g. 72 + 40.5 gives 72
            // + 40 = 112; any failure leaves the layout margin unchanged.
            val status = ScreenUtils.getStatusBarHeight(requireActivity())
            binding.topLayout.apply {
                val lp = this.layoutParams as ConstraintLayout.LayoutParams
                lp.topMargin =
                    status + SuperPowerApplication.getInstance().resources.getDimension(R.dimen.jp)
                        .toInt()
                //必须设置
                this.layoutParams = lp
            }
        } catch (e: Exception) {
        }

        val bean = AdConfigManager.getConfig(AdPlacements.AdPlacementTable.RED_PKG_RISK)
        // The open button appears only after the configured delay, e.g. delaySeconds 3 gives 3000
        // ms.
        binding.openButton.postDelayed(
            { ViewUtils.show(binding.openButton) }, bean.delaySeconds * 1000L
        )
        binding.titleText.text = StringResolver.resolve("")
        binding.tipText.text = StringResolver.resolve("")
        binding.descText.text = StringResolver.resolve("")
        // Shown as amount.toString(), e.g. 0.3f gives "0.3"; updateAmount parses this text back.
        binding.amountText.setAmount(amount.toString())

        binding.openAnimation.also {
            val view = binding.answerButton
            LottieHelper.bindLifecycle(it, viewLifecycleOwner)
            // 答题按钮随动画进度在 1.0 与 1.1 倍之间缩放
            it.addAnimatorUpdateListener { animator: ValueAnimator ->
                val rate = animator.animatedFraction
                val min = 1.0f
                val max = 1.1f
                // Triangle wave per cycle: fraction 0 gives 1.0, 0.25 gives 1.05, 0.5 gives 1.1,
                // 0.75 gives 1.05, and 1 returns to 1.0.
                val s = min + (if (rate > 0.5f) {
                    (max - min) * (1 - rate)
                } else {
                    (max - min) * rate
                }) * 2
                view.scaleX = s
                view.scaleY = s
                StringResolver.resolve("")
            }
        }
        binding.flyView.setEndCallback {
            // Both buttons are disabled once the fly ends so no hand-off can start during the
            // follow-up.
            binding.answerButton.isEnabled = false
            binding.adButton.isEnabled = false
            vX.c().l(SyncTimeEvent(AppPrefs.getLastSyncTime()))
            // Checked in order: widget tip, then notification permission, else a full ad. Only the
            // ad branch reaches finishWithResult; the other two dismiss directly.
            if (RedPacketWidgetHelper.shouldShowRedPacket()) {
                //弹红包小组件引导弹框
                RedPacketWidgetHelper
                    .showTipsDialog(
                        activity,
                        StringResolver.resolve("")
                    )
                dismiss()
            } else if (!DialogRegistry.isNotificationEnabled()) {
                //如果没开通知权限，就弹权限弹框
                (SuperPowerApplication.baseActivityRef?.get() as? FragmentActivity)?.let {
                    OpenNotificationDialog.newInstance()
                        .show(
                            it.supportFragmentManager,
                            System.currentTimeMillis().toString()
                        )
                }
                dismiss()
            } else {
                //开通了 请求广告
                requestAd()

            }
        }
    }

    fun updateAmount() {
        val binding = this.binding
        try {
            // Balance minus the shown amount scaled by 10000, e.g. balance 52000 and text "0.3"
            // give 52000 - 3000 = 49000. Unparseable text counts as 0, so both progress values
            // become equal.
            val sub = BalanceStore.getBalance() - (binding.amountText.text.toString().toFloatOrNull()
                ?: 0f) * 10000
            binding.balanceProgress.setProgressText(
                formatRatio(sub.toLong(), 10000),
                formatRatio(BalanceStore.getBalance(), 10000)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Closing the ad, failing to load it and failing to show it all route to finishWithResult, so
     * the dialog ends on each outcome.
     */
    private fun requestAd() {
        FLAdLoader.showAd(
            activity,
            StringResolver.resolve(""),
            object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    finishWithResult()
                }

                override fun onAdFailed(status: ResultStatus?) {
                    super.onAdFailed(status)
                    finishWithResult()
                }

                override fun onAdShowFailed(status: ResultStatus?) {
                    super.onAdShowFailed(status)
                    finishWithResult()
                }
            })
    }

    private fun loadCardAd() {
        // Card width is 80% of the screen width and height keeps a 57:284 ratio, e.g. a 1080 px
        // screen gives 864 by 173.
        val width = (DeviceMetrics.getScreenWidth() * 0.8f).toInt()
        val height = (DeviceMetrics.getScreenWidth() * 0.8f * 57 / 284).toInt()
        StringResolver.resolve("")
        CardAdLoader.load(
            activity,
            StringResolver.resolve(""),
            StringResolver.resolve(""),
            binding.adContainer,
            width,
            height
        )
    }
}
