/*
 * Shows the red-packet result popup: the packet amount, a row of stage stars with a progress bar,
 * a claim or retry button, a native ad and a flying-packet balance animation. onViewCreated fills
 * the views, then a loading bar leads to the stage progress animation. Retrying plays a reward
 * video whose payout is added to redPacketAmount. Claiming or closing posts a RedPacketFlyEvent
 * that this dialog also subscribes to. Its handler flies the packet into the balance bar, then
 * opens a follow-up dialog, guide or interstitial and dismisses. Stage numbers come from
 * StageManager, which onCreate advances before any view reads it.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.databinding.DialogCommonRedPkgResultBinding
import com.pelvivel.superpower.ui.SharkActivity
import com.pelvivel.superpower.ui.dialog.OpenNotificationDialog
import com.pelvivel.superpower.ui.dialog.adbox.AdBoxWithdrawDialog
import com.pelvivel.superpower.ui.dialog.train.RaffleDialog
import com.pelvivel.superpower.ui.main.MainActivity
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.ixvomex.same.walk.AdError
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AnalyticsHelper
import com.ixvomex.same.walk.AppConfig
import com.ixvomex.same.walk.CoinUtils
import com.ixvomex.same.walk.ConfigManager
import com.ixvomex.same.walk.DimenUtils
import com.ixvomex.same.walk.EventBusProxy
import com.ixvomex.same.walk.EventReporter
import com.ixvomex.same.walk.NativeAdContainer
import com.ixvomex.same.walk.NotificationGuide
import com.ixvomex.same.walk.PopupGuide
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RedPacketDialogShownEvent
import com.ixvomex.same.walk.RedPacketFlyEvent
import com.ixvomex.same.walk.RedPacketUpdateEvent
import com.ixvomex.same.walk.RemoteConfig
import com.ixvomex.same.walk.RewardResult
import com.ixvomex.same.walk.RewardVideoHelper
import com.ixvomex.same.walk.RewardVideoListener
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.SimpleAdListener
import com.ixvomex.same.walk.SimpleAnimationListener
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.SourceUtils
import com.ixvomex.same.walk.StageManager
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.StringUtils
import com.ixvomex.same.walk.TaskGuide
import com.ixvomex.same.walk.ToastUtils
import com.ixvomex.same.walk.UserInfoEvent
import com.ixvomex.same.walk.UserInfoManager
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.WithdrawGuide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Carries the annotation that lets the base dialog register onRedPacketFlyAnimEndEvent on the
 * event bus, so the fly event from submitResult comes back to this same instance.
 */
@BindEventBus
class CommonRedPacketResultDialog : BaseCommonDialog<DialogCommonRedPkgResultBinding>() {
    /**
     * Set by the caller through setAdDismissed; it is passed to WithdrawGuide and, when true,
     * stops handleInterstitialEnd from opening AdBoxWithdrawDialog.
     */
    private var adDismissed = false
    private var soundPlayer: SoundPlayer2? = null
    /**
     * Count of reward-video attempts; each retry click adds one, and it is appended to analytics
     * and ad scene labels, with the click labels using tryCount + 1.
     */
    private var tryCount = 0
    /**
     * Running packet value shown in tvRedPacketAmount: initViews adds bonusRate, and each verified
     * reward adds result.amount / 100, so a payout of 150 adds 1.5.
     */
    private var redPacketAmount = 0f
    private var finishCallback: (() -> Unit)? = null
    private var resultListener: AdInteractionCallback? = null
    private var userId = ""
    /**
     * Read lazily from the arguments bundle that newInstance fills; 0 when there are no arguments.
     * It only feeds a log string.
     */
    private val countLimit: Int by lazy {
        arguments?.getInt(StringDecoder.decode("")) ?: 0
    }
    private val sourceTag: String by lazy {
        arguments?.getString(StringDecoder.decode("")) ?: ""
    }
    /**
     * Upper bound on reward retries; it stays 1 unless onCreate replaces it with limitW1 from the
     * remote config.
     */
    private var maxTries = 1
    /**
     * Mirrors the string resource shown on tvAction; the same id is stored in tvAction.tag, which
     * the click handler and animation listeners compare with R.string.ny.
     */
    private var buttonTextRes = R.string.nb
    /**
     * Stage layout index returned by computeStage (0 to 3); computeProgressTarget and
     * updateStarIcons branch on it.
     */
    private var stage = 3
    private val bonusRate: Float by lazy {
        arguments?.getFloat(StringDecoder.decode("")) ?: 0f
    }
    /**
     * A single lazy instance, so every showStage call restarts the same animator, counting 0 to
     * 100 over 1.5 s to fill pbLoading.
     */
    private val loadingAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply { duration = 1500L }
    }
    /**
     * Counts 0 to 100 over 1 s; each value is scaled to the stage target by onProgressAnimUpdate.
     */
    private val progressAnimator: ValueAnimator by lazy {
        ValueAnimator.ofInt(0, 100).apply { duration = 1000L }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonRedPkgResultBinding =
        DialogCommonRedPkgResultBinding::inflate

    fun setResultListener(listener: AdInteractionCallback) {
        resultListener = listener
    }

    /**
     * Alias of setResultListener; call it before the dialog is created, because onCreate invokes
     * onComplete on whatever listener is set at that moment.
     */
    fun setCallback(listener: AdInteractionCallback) = setResultListener(listener)

    fun setResultCallback(callback: (() -> Unit)?) = setFinishCallback(callback)

    fun setAdDismissed(dismissed: Boolean) {
        adDismissed = dismissed
    }

    fun setFinishCallback(callback: (() -> Unit)?) {
        finishCallback = callback
    }

    /**
     * The close path reports the click, then submits result type 2. The fly handler later maps
     * that type to an interstitial ad key.
     */
    private fun onCloseClick() {
        AnalyticsHelper.trackClick(sourceTag, sourceTag + StringDecoder.decode("") + (tryCount + 1), StringDecoder.decode(""))
        submitResult(2)
        postUpdateEvent()
    }

    /**
     * tvAction.tag must already hold an Int resource id, which initViews sets before initListeners
     * attaches this handler. With R.string.ny it retries through a reward video; with any other id
     * it claims with result type 1.
     */
    private fun onRewardClick(binding: DialogCommonRedPkgResultBinding) {
        val tag = binding.tvAction.tag as Int
        AnalyticsHelper.trackClick(sourceTag, sourceTag + StringDecoder.decode("") + (tryCount + 1), StringDecoder.decode(""))
        if (tag == R.string.ny) {
            if (!TextUtils.isEmpty(sourceTag)) {
                if (sourceTag.startsWith(StringDecoder.decode(""))) {
                    EventReporter.getInstance().report(StringDecoder.decode(""))
                }
            }
            tryCount += 1
            // Starts the loading bar with the first message while the reward video is requested at
            // the same time.
            showStage(1)
            showRewardAd()
        } else {
            submitResult(1)
            AnalyticsHelper.trackClose(sourceTag + StringDecoder.decode("") + tryCount)
            postUpdateEvent()
        }
    }

    // Shows the balance before the red packet was added; when animated, counts up to the current balance
    private fun refreshAmount(animate: Boolean) {
        // Treats the amount text as packet value in whole units and the coin count as units times
        // 10000. For example, with 123450 coins and 2.5 shown, it passes 123450 - 25000 = 98450
        // over 10000 to formatRatio as the pre-packet balance.
        try {
            val shownAmount = getBinding().tvRedPacketAmount.text.toString().toFloatOrNull() ?: 0f
            val latestAmount = StringUtils.formatRatio((CoinUtils.getCoinCount() - shownAmount * 10000).toLong(), 10000L)
            if (animate) {
                getBinding().tvBalance.animateNumber(latestAmount, StringUtils.formatRatio(CoinUtils.getCoinCount(), 10000L))
            } else {
                getBinding().tvBalance.setText(latestAmount)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts the interstitial for this result type and dismisses immediately.
     * handleInterstitialEnd runs later from the ad callbacks.
     */
    private fun dispatchFlyResult(event: RedPacketFlyEvent) {
        loadInterstitialAd(event.type)
        dismiss()
    }

    /**
     * Scales the 0 to 100 animator value to the stage target. With a target of 80 and a value of
     * 50 the bar shows 40, and the stars light as it passes their thresholds.
     */
    private fun onProgressAnimUpdate(binding: DialogCommonRedPkgResultBinding, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        val progress = (computeProgressTarget() * value / 100f).toInt()
        StringDecoder.decode("") + StageManager.getCurrentStage() + StringDecoder.decode("") +
            StageManager.getTotalStage() + StringDecoder.decode("") + computeProgressTarget() +
            StringDecoder.decode("") + progress
        getLogTag()
        binding.pbStage.progress = progress
        updateStarIcons(progress)
    }

    private fun onFadeAnimUpdate(binding: DialogCommonRedPkgResultBinding, animator: ValueAnimator) {
        binding.pbLoading.progress = animator.animatedValue as Int
    }

    /**
     * Shows the toast only while the dialog is attached to an activity.
     */
    private fun showToast() {
        CommonRedPacketResultDialog::class.java.simpleName
        val hostActivity = activity
        if (hostActivity != null) {
            ToastUtils.show(hostActivity, R.string.jt)
        }
    }

    /**
     * A null result leaves the texts and tip untouched. Otherwise the unit and title are switched,
     * the payout in hundredths is added, and updateTipText restarts the loading sequence.
     */
    private fun applyRewardResult(result: RewardResult?) {
        if (result != null) {
            getBinding().tvRedPacketAmount.setUnitText(StringDecoder.decode(""))
            getBinding().tvAmountTitle.text = StringDecoder.decode("")
            redPacketAmount += result.amount / 100f
            getBinding().tvRedPacketAmount.setAmountText(redPacketAmount.toString())
            updateTipText(result)
        }
    }

    /**
     * The thresholds 18, 35 and 56 equal the targets computeProgressTarget returns for stages 1, 2
     * and 3, so a star lights exactly when the bar reaches its stage. Layout 1 lights its only
     * star on every update, including 0, and layout 0 lights none.
     */
    private fun updateStarIcons(progress: Int) {
        val binding = getBinding()
        when (stage) {
            0 -> {
            }
            1 -> arrayOf(binding.ivStage3).forEach { it.setImageResource(R.mipmap.rb) }
            2 -> when {
                progress >= 56 -> arrayOf(binding.ivStage2, binding.ivStage3).forEach { it.setImageResource(R.mipmap.rb) }
                progress >= 35 -> arrayOf(binding.ivStage2).forEach { it.setImageResource(R.mipmap.rb) }
                else -> {
                    StringDecoder.decode("") + progress
                    getLogTag()
                }
            }
            else -> when {
                progress >= 56 -> arrayOf(binding.ivStage1, binding.ivStage2, binding.ivStage3).forEach { it.setImageResource(R.mipmap.rb) }
                progress >= 35 -> arrayOf(binding.ivStage1, binding.ivStage2).forEach { it.setImageResource(R.mipmap.rb) }
                progress >= 18 -> arrayOf(binding.ivStage1).forEach { it.setImageResource(R.mipmap.rb) }
                else -> {
                    StringDecoder.decode("") + progress
                    getLogTag()
                }
            }
        }
    }

    /**
     * Posts RedPacketUpdateEvent after both claim and close so other screens can refresh.
     */
    private fun postUpdateEvent() {
        EventBusProxy.getDefault().post(RedPacketUpdateEvent())
    }

    // Target fill of the stage progress bar, in percent, for the current stage layout
    private fun computeProgressTarget(): Int {
        // Layout 3 example: with total 5 and current 4, the result is (4 - 3) * 40 / (5 - 3) + 60
        // = 80. Current 3 falls through to 56. In layout 2, current 2 also ends at 56, and so does
        // current 1 in layout 1.
        val current = StageManager.getCurrentStage()
        val total = StageManager.getTotalStage()
        when (stage) {
            0 -> return if (current != 0) 100 else 0
            1 -> {
                if (current == 0) return 0
                if (current == total) return 100
            }
            2 -> {
                if (current == 0) return 0
                if (current == total) return 100
                if (current == 1) return 35
            }
            else -> {
                StringDecoder.decode("") + current
                getLogTag()
                if (current == total) return 100
                if (current == 0) return 0
                if (current == 1) return 18
                if (current == 2) return 35
                if (current != 3) return (current - 3) * 40 / (total - 3) + 60
            }
        }
        return 56
    }

    /**
     * Needs an attached activity. Load or show failures only produce a toast, so the loading bar
     * started by showStage(1) finishes without a reward.
     */
    private fun showRewardAd() {
        StringDecoder.decode("")
        getLogTag()
        val hostActivity = activity
        if (hostActivity != null) {
            RewardVideoHelper.show(hostActivity, sourceTag, object : RewardVideoListener {
                override fun onAdFailed() {
                    showToast()
                }

                override fun onAdShowFailed() {
                    showToast()
                }

                override fun onRewardVerify(result: RewardResult?) {
                    val current = activity
                    // The task page counts as a direct source, so the WithdrawGuide branch is
                    // skipped while it is showing.
                    val taskPageShowing = if (current is MainActivity) current.isTaskPageShowing() else false
                    javaClass.simpleName
                    val direct = SourceUtils.isDirectSource(sourceTag) || taskPageShowing
                    val allStagesDone = StageManager.getCurrentStage() == StageManager.getTotalStage()
                    // WithdrawGuide takes over only when it is enabled, stages remain and the
                    // source is indirect. In that case the payout is added first so the guide
                    // receives the new total, and this dialog closes.
                    if (WithdrawGuide.isEnabled() && !allStagesDone && !direct) {
                        if (result != null) {
                            redPacketAmount += result.amount / 100f
                        }
                        WithdrawGuide.show(activity, redPacketAmount, sourceTag, resultListener, adDismissed)
                        dismiss()
                    } else {
                        applyRewardResult(result)
                    }
                }
            }, true, 1500L)
        }
    }

    // Hides the stage views the configured stage count does not use; returns the stage layout
    private fun computeStage(): Int {
        val binding = getBinding()
        // Maps total stages to a layout: 1 gives 0, 2 gives 1 and 3 gives 2. Any other total,
        // including 0, gives 3 with all six views visible. Up to three stages, the stars left
        // showing are the rightmost ones.
        return when (StageManager.getTotalStage()) {
            1 -> {
                arrayOf<View>(
                    binding.ivStage1, binding.ivStage2, binding.ivStage3,
                    binding.tvStage1, binding.tvStage2, binding.tvStage3
                ).forEach { ViewUtils.invisible(it) }
                0
            }
            2 -> {
                arrayOf<View>(binding.ivStage1, binding.ivStage2, binding.tvStage1, binding.tvStage2)
                    .forEach { ViewUtils.invisible(it) }
                binding.tvStage3.text = StringDecoder.decode("")
                1
            }
            3 -> {
                arrayOf<View>(binding.ivStage1, binding.tvStage1).forEach { ViewUtils.invisible(it) }
                binding.tvStage2.text = StringDecoder.decode("")
                binding.tvStage3.text = StringDecoder.decode("")
                2
            }
            else -> {
                arrayOf<View>(
                    binding.ivStage1, binding.ivStage2, binding.ivStage3,
                    binding.tvStage1, binding.tvStage2, binding.tvStage3
                ).forEach { ViewUtils.visible(it) }
                3
            }
        }
    }

    /**
     * Runs once per interstitial, on close or on either error. The four listed sources finish
     * through resultListener.onFinish. Other sources open AdBoxWithdrawDialog on the top activity
     * unless adDismissed is set.
     */
    private fun handleInterstitialEnd() {
        val isListedSource = when (sourceTag) {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("") -> true
            else -> false
        }
        if (!adDismissed && !isListedSource) {
            val topActivity = SuperPowerApplication.topActivity?.get() as? FragmentActivity
            if (topActivity != null) {
                val dialog = AdBoxWithdrawDialog.newInstance()
                dialog.show(topActivity.supportFragmentManager, System.currentTimeMillis().toString())
            }
        }
        if (isListedSource) {
            resultListener?.onFinish()
        }
        dismiss()
    }

    private fun initListeners() {
        val binding = getBinding()
        binding.ivClose.setOnClickListener { onCloseClick() }
        binding.tvAction.setOnClickListener { onRewardClick(binding) }
    }

    /**
     * Waits on the IO dispatcher, checking every 10 ms, until the host is RESUMED. It builds flags
     * from bit 1, adds bit 2 when the tagged fragment is resumed, and adds bits 2 and 4 for
     * SharkActivity.
     */
    private fun awaitActivityResumed() {
        val hostActivity = activity ?: return
        lifecycleScope.launch {
            var flags = 1
            if (hostActivity is MainActivity) {
                withContext(Dispatchers.IO) {
                    while (!hostActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        delay(10L)
                    }
                }
                val fragment = hostActivity.supportFragmentManager.findFragmentByTag(StringDecoder.decode(""))
                if (fragment != null && fragment.isResumed) {
                    flags = flags or 2
                }
            }
            if (hostActivity is SharkActivity) {
                withContext(Dispatchers.IO) {
                    while (!hostActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        delay(10L)
                    }
                }
                flags = flags or 2 or 4
            }
            StringDecoder.decode("") + flags
            getLogTag()
        }
    }

    /**
     * Must run after computeStage's inputs are settled, because StageManager was advanced in
     * onCreate. The button shows R.string.ny only when bonusRate is nonzero and stages remain;
     * otherwise it shows R.string.nb.
     */
    private fun initViews() {
        val binding = getBinding()
        StringDecoder.decode("") + countLimit
        getLogTag()
        val current = StageManager.getCurrentStage()
        val total = StageManager.getTotalStage()
        buttonTextRes = if (bonusRate != 0f && total != current) R.string.ny else R.string.nb
        binding.tvAction.setText(buttonTextRes)
        binding.tvAction.tag = buttonTextRes
        StringDecoder.decode("") + bonusRate + " "
        binding.javaClass.simpleName
        HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).start(binding.tvAction)
        // Sets stage before showStage so the later progress animation reads the right layout.
        stage = computeStage()
        getBinding().tvProgressTitle.text = StringDecoder.decode("")
        getBinding().tvProgressDesc.text = StringDecoder.decode("")
        showStage(2)
        // Adds rather than assigns, so the shown amount starts at bonusRate on first display.
        redPacketAmount += bonusRate
        binding.tvAmountTitle.text = StringUtils.getString(R.string.t)
        binding.tvRedPacketAmount.setUnitText(StringDecoder.decode(""))
        binding.tvRedPacketAmount.setAmountText(redPacketAmount.toString())
    }

    private fun showStage(stage: Int) {
        animateResultText(stage)
    }

    /**
     * Types 1, 2 and 3 each pick their own ad key and anything else picks a fourth. The scene
     * label joins sourceTag, the key, the type key and tryCount.
     */
    private fun loadInterstitialAd(type: Int) {
        val adType = when (type) {
            1 -> StringDecoder.decode("")
            2 -> StringDecoder.decode("")
            3 -> StringDecoder.decode("")
            else -> StringDecoder.decode("")
        }
        FLAdLoader.showInterstitial(activity, sourceTag + StringDecoder.decode("") + adType + "_" + tryCount, object : SimpleAdListener() {
            override fun onAdClose() {
                super.onAdClose()
                handleInterstitialEnd()
            }

            override fun onAdError(error: AdError?) {
                super.onAdError(error)
                handleInterstitialEnd()
            }

            override fun onAdShowError(error: AdError?) {
                super.onAdShowError(error)
                handleInterstitialEnd()
            }
        })
    }

    /**
     * When the ad factory already has an ad ready, the container is shown at once and showAd is
     * used. Otherwise loadAndShow runs and the container appears only when onAdLoaded fires. The
     * loader is built to the gn2 width and requests three ads.
     */
    private fun loadNativeAd() {
        val builder = FLAdLoader.Builder(context)
        builder.setWidth(DimenUtils.getDimen(R.dimen.gn2))
        builder.setSid(StringDecoder.decode(""))
        builder.setAdCount(3)
        builder.setScene(sourceTag + StringDecoder.decode("") + tryCount)
        val loader = builder.build()
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            ViewUtils.visibleOrGone(getBinding().adContainer, true)
            loader.setAdListener(object : SimpleAdListener() {
                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdClick() {
                    super.onAdClick()
                }
            })
            val hostActivity = activity
            if (hostActivity != null) {
                loader.showAd(hostActivity, getBinding().adContainer, NativeAdContainer(CommonNativeAdView(hostActivity)))
            }
        } else {
            loader.setAdListener(object : SimpleAdListener() {
                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdLoaded(success: Boolean) {
                    super.onAdLoaded(success)
                    ViewUtils.visibleOrGone(getBinding().adContainer, true)
                }

                override fun onAdClick() {
                    super.onAdClick()
                }
            })
            val hostActivity = activity
            if (hostActivity != null) {
                loader.loadAndShow(hostActivity, getBinding().adContainer, NativeAdContainer(CommonNativeAdView(hostActivity)))
            }
        }
    }

    /**
     * Used when every stage is done; it opens RaffleDialog only if attached but always dismisses.
     */
    private fun openRaffleDialog() {
        val hostActivity = activity
        if (hostActivity != null) {
            val dialog = RaffleDialog.newInstance()
            dialog.show(hostActivity.supportFragmentManager, System.currentTimeMillis().toString())
        }
        dismiss()
    }

    /**
     * Resets all stars to the unlit image before animating. When stages are complete, the amount
     * is zero or retries are used up, the button switches to R.string.nb, the tip to w5 and the
     * close icon is hidden.
     */
    private fun playProgressAnimation() {
        val binding = getBinding()
        arrayOf(binding.ivStage1, binding.ivStage2, binding.ivStage3).forEach { it.setImageResource(R.mipmap.rh) }
        val current = StageManager.getCurrentStage()
        val total = StageManager.getTotalStage()
        binding.pbStage.max = 100
        if (current == total || redPacketAmount == 0f || tryCount >= maxTries) {
            buttonTextRes = R.string.nb
            binding.tvAction.setText(buttonTextRes)
            binding.tvAction.tag = buttonTextRes
            binding.tvTip.setText(R.string.w5)
            ViewUtils.invisible(binding.ivClose)
        }
        val animator = progressAnimator
        animator.addUpdateListener { onProgressAnimUpdate(binding, it) }
        animator.addListener(object : Animator.AnimatorListener {
            // Snaps the bar to the exact target, since the last animated value is truncated by the
            // toInt scaling. The close icon returns only while a retry is still offered.
            override fun onAnimationEnd(animation: Animator) {
                binding.pbStage.progress = computeProgressTarget()
                if (binding.tvAction.tag == R.string.ny) {
                    ViewUtils.visible(binding.ivClose)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * The order matters: the stage is advanced before onViewCreated reads it, and onComplete fires
     * only for a listener set before creation. maxTries changes for every source except one key.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPlayer = SoundPlayer2(SuperPowerApplication.getAppContext())
        if (StringDecoder.decode("") != sourceTag) {
            soundPlayer?.play(R.raw.j)
        }
        if (!TextUtils.isEmpty(sourceTag)) {
            if (sourceTag.startsWith(StringDecoder.decode(""))) {
                EventReporter.getInstance().report(StringDecoder.decode(""))
            }
        }
        AnalyticsHelper.trackShow(sourceTag + StringDecoder.decode("") + tryCount)
        StageManager.addStage()
        resultListener?.onComplete()
        userId = AppConfig.getInstance().getUserId()
        getLogTag()
        StringDecoder.decode("") + userId
        val config = ConfigManager.getConfig(RemoteConfig.Key.CHAONENG_CONFIG)
        if (sourceTag != StringDecoder.decode("")) {
            maxTries = config.limitW1
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
    }

    /**
     * Notifies the listener on every dismissal, whichever path caused it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultListener?.onDismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRedPacketFlyAnimEndEvent(event: RedPacketFlyEvent) {
        StringDecoder.decode("")
        getLogTag()
        // Returns early when detached, because the follow-up dialogs need a host activity.
        val hostActivity = activity ?: return
        refreshAmount(false)
        soundPlayer?.play(R.raw.n)
        val flyView = getBinding().redPacketFlyView
        val drawable = SuperPowerApplication.getAppContext().resources.getDrawable(R.drawable.ld)
        flyView.setPacketDrawable(drawable)
        getBinding().redPacketFlyView.setOnPacketArrived { refreshAmount(true) }
        ViewUtils.visible(getBinding().clBalance)
        getBinding().redPacketFlyView.setTargetView(getBinding().ivFlyTarget)
        getBinding().redPacketFlyView.startFly()
        getBinding().redPacketFlyView.setOnFlyEnd {
            ViewUtils.startAnim(getBinding().clBalance, R.anim.d8).setAnimationListener(object : SimpleAnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    super.onAnimationEnd(animation)
                    EventBusProxy.getDefault().post(UserInfoEvent(UserInfoManager.getUserInfo()))
                    val taskPageShowing = if (hostActivity is MainActivity) hostActivity.isTaskPageShowing() else false
                    javaClass.simpleName
                    if (!SourceUtils.isDirectSource(sourceTag) && !taskPageShowing) {
                        if (StageManager.getCurrentStage() == StageManager.getTotalStage()) {
                            StringDecoder.decode("") + StageManager.getCurrentStage() + StringDecoder.decode("") + StageManager.getTotalStage()
                            getLogTag()
                            openRaffleDialog()
                        } else if (PopupGuide.shouldShow()) {
                            PopupGuide.show(hostActivity, null)
                            dismiss()
                        } else if (TaskGuide.shouldShow()) {
                            TaskGuide.show(hostActivity, StringDecoder.decode(""))
                            dismiss()
                        } else if (!NotificationGuide.isNotificationEnabled()) {
                            val topActivity = SuperPowerApplication.topActivity?.get() as? FragmentActivity
                            if (topActivity != null) {
                                val dialog = OpenNotificationDialog.newInstance()
                                dialog.show(topActivity.supportFragmentManager, System.currentTimeMillis().toString())
                            }
                            dismiss()
                        } else {
                            dispatchFlyResult(event)
                        }
                    } else {
                        dismiss()
                        finishCallback?.invoke()
                    }
                }
            })
        }
    }

    /**
     * The dialog cannot be cancelled, so it only leaves through the paths that call dismiss. The
     * balance bar is pushed below the status bar plus the jp dimension; a failure there keeps the
     * layout margin.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }
        try {
            val statusBarHeight = ScreenUtils.getStatusBarHeight(requireActivity())
            val balanceBar: View = getBinding().clBalance
            val params = balanceBar.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = statusBarHeight +
                SuperPowerApplication.getAppContext().resources.getDimension(R.dimen.jp).toInt()
            balanceBar.layoutParams = params
        } catch (e: Exception) {
        }
        EventBusProxy.getDefault().post(RedPacketDialogShownEvent())
        // initViews must precede initListeners, because the click handler casts the tag that
        // initViews sets.
        initViews()
        initListeners()
        awaitActivityResumed()
        loadNativeAd()
    }

    /**
     * Type 1 shows the i1 text and any other type shows i6. Two end-of-animation listeners are
     * attached: the first sets up the views on start, the second restores the action views and
     * moves on to onLoadingFinished.
     */
    private fun animateResultText(type: Int) {
        val binding = getBinding()
        if (type == 1) {
            binding.tvLoading.text = StringUtils.getString(R.string.i1)
        } else {
            binding.tvLoading.text = StringUtils.getString(R.string.i6)
        }
        ViewUtils.invisible(binding.tvAction)
        ViewUtils.invisible(binding.lavAction)
        val animator = loadingAnimator
        animator.addUpdateListener { onFadeAnimUpdate(binding, it) }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ViewUtils.visible(binding.tvLoading)
                ViewUtils.visible(binding.pbLoading)
                binding.pbLoading.progress = 0
                ViewUtils.gone(binding.clProgress)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                ViewUtils.gone(binding.tvLoading)
                ViewUtils.gone(binding.pbLoading)
                ViewUtils.visible(binding.tvAction)
                ViewUtils.visible(binding.lavAction)
                onLoadingFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        animator.start()
    }

    /**
     * Direct sources skip the stage progress entirely and only reveal close when a retry is
     * offered.
     */
    private fun onLoadingFinished() {
        val binding = getBinding()
        if (SourceUtils.isDirectSource(sourceTag)) {
            if (binding.tvAction.tag == R.string.ny) {
                ViewUtils.visible(binding.ivClose)
            }
        } else {
            ViewUtils.visible(binding.clProgress)
            playProgressAnimation()
        }
    }

    /**
     * Disables the button and hides close and progress so the result cannot be submitted twice.
     * The posted event is handled by onRedPacketFlyAnimEndEvent.
     */
    private fun submitResult(type: Int) {
        val binding = getBinding()
        binding.tvAction.isEnabled = false
        ViewUtils.invisible(binding.ivClose)
        ViewUtils.gone(binding.clProgress)
        EventBusProxy.getDefault().post(RedPacketFlyEvent(type))
    }

    /**
     * The tip becomes wn when the payout is nonzero and retries remain, and w5 otherwise. Both
     * cases replay the loading sequence through showStage(2).
     */
    private fun updateTipText(result: RewardResult?) {
        val binding = getBinding()
        if (result != null) {
            if (result.amount != 0L && tryCount < maxTries) {
                soundPlayer?.play(R.raw.j)
                binding.tvTip.setText(R.string.wn)
            } else {
                soundPlayer?.play(R.raw.j)
                binding.tvTip.setText(R.string.w5)
            }
        }
        showStage(2)
    }

    companion object {
        /**
         * Stores the three values under the keys the lazy fields read, so they resolve on first
         * access after the arguments are attached.
         */
        fun newInstance(countLimit: Int, bonusRate: Float, source: String): CommonRedPacketResultDialog {
            val dialog = CommonRedPacketResultDialog()
            dialog.arguments = bundleOf(
                StringDecoder.decode("") to countLimit,
                StringDecoder.decode("") to bonusRate,
                StringDecoder.decode("") to source
            )
            return dialog
        }
    }
}
