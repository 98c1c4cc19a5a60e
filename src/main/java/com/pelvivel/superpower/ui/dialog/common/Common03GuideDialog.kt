/*
 * Shows a non-cancelable guide dialog that either offers a WeChat login button or, in
 * auto-withdraw mode, runs a three-second progress bar alongside a reward ad flow and then reports
 * the outcome. In auto mode, startProgress either shows a reward ad first, whose close calls
 * loadAd, or calls loadAd directly, depending on a remote placement flag. loadAd fetches an ad
 * config list and starts loadAdWithCode for each qualifying entry; if none qualify, it shows the
 * success dialog with alert text and closes. Errors from either request are kept in adData and
 * synchronized with the progress animation through progressFinished and resultReady, so
 * handleAdData runs after whichever of the two happens last. A rotation animator spins ivLeft in
 * both modes.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWithdrawal03GuideBinding
import com.pelvivel.superpower.ui.dialog.WechatLoginDialog
import com.pelvivel.superpower.ui.dialog.WechatWithdrawalSuccessDialog
import com.ixvomex.same.walk.AdCallback
import com.ixvomex.same.walk.AdConfigManager
import com.ixvomex.same.walk.AdConfigResponse
import com.ixvomex.same.walk.AdLoader
import com.ixvomex.same.walk.AdPlacements
import com.ixvomex.same.walk.AdPlayer
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.ErrorMessage
import com.ixvomex.same.walk.EventDispatcher
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RefreshEvent
import com.ixvomex.same.walk.ResultHandler
import com.ixvomex.same.walk.StatsTracker
import com.ixvomex.same.walk.StatusEvent
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.doOnDestroy
import com.ixvomex.same.walk.showToast

class Common03GuideDialog : BaseCommonDialog<DialogWithdrawal03GuideBinding>() {

    /**
     * Created lazily on the first showSuccessDialog call and reused for any later calls.
     */
    private var successDialog: WechatWithdrawalSuccessDialog? = null
    /**
     * 是否自动提现
     *
     * - true：播放进度动画并走广告流程，最后展示提现结果
     * - false：展示登录按钮，点击弹出微信登录框
     */
    private var autoWithdraw = false

    /**
     * Set once the progress animation ends; a request error that arrives later is handled at once
     * instead of being deferred.
     */
    private var progressFinished = false
    /**
     * Set when a request error arrives before the progress ends, so onAnimationEnd knows it must
     * call handleAdData.
     */
    private var resultReady = false
    /**
     * The deferred error, which may be null if the error callback passed null; handleAdData treats
     * null as its first case.
     */
    private var adData: ErrorMessage? = null

    /**
     * Goes from 0 to 360 degrees linearly over 6000 ms and repeats forever, so ivLeft turns once
     * every six seconds.
     */
    private val rotateAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 6000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Only assigned in auto mode, so it stays null in login mode.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * Must be called before the view is created, because onViewCreated reads autoWithdraw once to
     * pick the mode, and loadAd checks it again.
     */
    fun setAutoWithdraw(autoWithdraw: Boolean) {
        this.autoWithdraw = autoWithdraw
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWithdrawal03GuideBinding
        = DialogWithdrawal03GuideBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so it closes only through the
        // dismiss calls below.
        dialog?.setCancelable(false)
        setupViews()
    }

    private fun setupViews() {
        binding.tvLoadingTitle.text = StringResolver.decode("")
        startRotation()
        if (autoWithdraw) {
            startProgress()
        } else {
            // In login mode, the progress bar and ad button are hidden, leaving only the login
            // button.
            binding.ivAvatar.setImageResource(R.mipmap.ry)
            binding.tvAgreeLoginBtn.visibility = View.VISIBLE
            binding.pbLoading.visibility = View.GONE
            binding.ivShowAdBtn.visibility = View.GONE
        }
        // This listener is attached in both modes, but the button is only visible in login mode.
        // If the activity is gone, the dialog just dismisses. The timestamp tag gives each shown
        // dialog a distinct fragment tag.
        binding.tvAgreeLoginBtn.setOnClickListener {
            activity?.let {
                val dialog = WechatLoginDialog.newInstance()
                dialog.show(it.supportFragmentManager, System.currentTimeMillis().toString())
            }
            dismiss()
        }
    }

    private fun startRotation() {
        // Copies each animated angle into ivLeft's rotation.
        rotateAnimator.addUpdateListener { animation ->
            binding.ivLeft.rotation = animation.animatedValue as Float
        }
        rotateAnimator.doOnDestroy(viewLifecycleOwner)
        rotateAnimator.start()
    }

    /**
     * 开始跑进度条，根据设置决定是否展示广告
     */
    private fun startProgress() {
        binding.ivAvatar.setImageResource(R.mipmap.rk)
        binding.tvAgreeLoginBtn.visibility = View.GONE
        binding.pbLoading.visibility = View.VISIBLE
        binding.ivShowAdBtn.visibility = View.VISIBLE
        binding.tvShowAdBtn.visibility = View.GONE
        // Goes from 0 to 100 over 3000 ms with no repeat, so progress rises about one point every
        // 30 ms, and onAnimationEnd fires once.
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            duration = 3000L
        }
        progressAnimator?.addUpdateListener { updateAnimation ->
            binding.pbLoading.progress = updateAnimation?.let { it.animatedValue?.toString()?.toInt()!! } ?: 0
        }
        progressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Android also calls this after a cancel, so a cancelled progress animation still
            // releases any deferred error.
            override fun onAnimationEnd(animation: Animator) {
                progressFinished = true
                // 结果已先于进度返回时，进度结束后再处理
                if (resultReady) {
                    handleAdData(adData)
                    dismiss()
                }
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        progressAnimator?.start()
        // The progress bar is already running, so both branches run the ad flow in parallel with
        // it. With showAdDirectly set, loadAd waits until the reward ad closes.
        if (AdConfigManager.getConfig(AdPlacements.AdPlacementTable.CHAONENG_CONFIG).showAdDirectly) {
            showRewardAd()
        } else {
            loadAd()
        }
    }

    /**
     * 展示提现结果弹框
     *
     * @param showAlertText 是否展示弹框提示
     */
    private fun showSuccessDialog(showAlertText: Boolean) {
        // 提现成功提示
        if (successDialog == null) {
            // A new timestamp tag is used on each show, so repeated shows of the same instance do
            // not reuse a tag.
            successDialog = WechatWithdrawalSuccessDialog.newInstance()
        }
        successDialog?.let {
            // With no attached activity, nothing is shown.
            activity?.let { activity ->
                it.setShowAltText(showAlertText)
                it.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
            }
        }
    }

    fun onStateChanged(isSuccess: Boolean) {
    }

    /**
     * 展示广告
     */
    fun showRewardAd() {
        AdPlayer.show(activity, StringResolver.decode(""), object : AdCallback {
            // A show failure sends a failed StatusEvent and closes without calling loadAd, so no
            // request result is processed afterward.
            override fun onAdShowFailed() {
                EventDispatcher.instance().send(StatusEvent(false, StringResolver.decode("")))
                dismiss()
            }

            override fun onAdClose() {
                super.onAdClose()
                // 广告关闭后继续拉取广告配置
                loadAd()
            }
        }, false, 3000L)
    }

    /**
     * 请求广告，并上报商业化统计
     */
    private fun loadAd() {
        // Without autoWithdraw this does nothing. The public showRewardAd can still reach this
        // point in login mode after an ad closes.
        if (autoWithdraw) {
            AdLoader.getInstance().fetchAdConfig(object : ResultHandler<AdConfigResponse> {
                override fun onError(error: ErrorMessage?) {
                    Analytics.trackWithDetail(StringResolver.decode(""), StringResolver.decode(""), error?.message)
                    // Handles the error now if the bar has finished; otherwise it leaves the error
                    // for onAnimationEnd.
                    adData = error
                    if (progressFinished) {
                        handleAdData(adData)
                        dismiss()
                    } else {
                        resultReady = true
                    }
                }

                override fun onSuccess(data: AdConfigResponse) {
                    var success = false
                    val adConfigList = data.items
                    // A null or empty list leaves success false and falls through to the no-config
                    // branch.
                    if (!adConfigList.isNullOrEmpty()) {
                        for (aConfig in adConfigList) {
                            // Entries without a code are skipped.
                            val adCode = aConfig.code ?: continue

                            // Only type 2 entries start a load, and every match starts one. For
                            // example, items [type 1 "a", type 2 null, type 2 "b"] load only "b",
                            // while two type 2 entries with codes would start two parallel loads.
                            if (aConfig.type == 2) {
                                EventTracker.recordAdCode(adCode)
                                success = true
                                loadAdWithCode(adCode)
                            }
                        }
                    }
                    // Reached when no entry started a load. The user still sees the success dialog
                    // with alert text, and the dialog closes without waiting for the progress bar.
                    if (!success) {
                        // 没有可用的广告配置，直接展示提现结果
                        Analytics.trackWithDetail(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
                        EventDispatcher.instance().send(StatusEvent(false, StringResolver.decode("")))
                        showSuccessDialog(true)
                        EventDispatcher.instance().send(RefreshEvent())
                        dismiss()
                    }
                }

                override fun onMessage(message: String?) {}
            })
        }
    }

    /**
     * Unlike the error path, a successful result closes the dialog immediately, even if the
     * progress bar is still running.
     */
    fun loadAdWithCode(adCode: String) {
        val handler = object : ResultHandler<Boolean> {
            override fun onError(error: ErrorMessage?) {
                adData = error
                if (progressFinished) {
                    handleAdData(adData)
                    dismiss()
                } else {
                    resultReady = true
                }
            }

            override fun onSuccess(data: Boolean) {
                // The boolean result is stored before branching, so a false result is saved too.
                AppPrefs.setRewardResult(data)
                EventDispatcher.instance().send(StatusEvent(data, StringResolver.decode("") + data))
                // A true result shows the success dialog without alert text and refreshes the
                // traffic widget. A false result is only tracked.
                if (data) {
                    Analytics.track(StringResolver.decode(""), StringResolver.decode(""))
                    SuperPowerApplication.getInstance().updateTrafficWidget()
                    showSuccessDialog(false)
                    StatsTracker.trackWithdrawSuccess()
                    EventDispatcher.instance().send(RefreshEvent())
                } else {
                    Analytics.trackWithDetail(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""))
                }
                dismiss()
            }

            override fun onMessage(message: String?) {}
        }

        Analytics.track(StringResolver.decode(""), StringResolver.decode(""))
        AdLoader.getInstance().loadRewardAd(adCode, 0, handler)
    }

    /**
     * 根据广告错误信息上报并给出提示
     */
    private fun handleAdData(data: ErrorMessage?) {
        Analytics.trackWithDetail(StringResolver.decode(""), StringResolver.decode(""), data?.message ?: StringResolver.decode(""))
        if (data == null || data.message == StringResolver.decode("")) {
            AppPrefs.setRewardCache("")
            context?.let {
                it.showToast(StringResolver.decode(""))
            }
        } else {
            EventDispatcher.instance().send(StatusEvent(false, StringResolver.decode("") + data?.message))
        }
    }

    companion object Factory {
        /**
         * Returns a dialog in login mode by default, since autoWithdraw starts false. Callers pick
         * auto mode through setAutoWithdraw before showing it.
         */
        fun newInstance(): Common03GuideDialog {
            return Common03GuideDialog()
        }
    }
}
