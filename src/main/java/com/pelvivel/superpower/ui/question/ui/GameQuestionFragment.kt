/*
 * Runs a one-question-at-a-time quiz screen: the view model delivers a list of QuestionItem,
 * PlaylistNavigator.advance picks the next one, and showQuestion binds it, wires its two options
 * and slides them in. A correct answer raises AppSettings.batchSize and leads, after an animation,
 * to onAnswerCheck, which loads the next question with or without a reward flow; a wrong answer
 * raises AppSettings.threadCount and loads the next question after one second. Counters in
 * AppSettings and QuestionState are shared by the text, level and progress updaters. onCreateView
 * must run before anything touches binding, and observeQuestions registers its observer before
 * requesting the first page.
 */
package com.pelvivel.superpower.ui.question.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.viewModels
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentGameQuestionBinding
import com.pelvivel.superpower.ui.main.MainActivity
import com.pelvivel.superpower.ui.question.GameQuestionViewModel
import com.ixvomex.same.walk.AdHelper
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppSettings
import com.ixvomex.same.walk.CountdownClock
import com.ixvomex.same.walk.DeviceMetrics
import com.ixvomex.same.walk.DialogHelper
import com.ixvomex.same.walk.PlaylistNavigator
import com.ixvomex.same.walk.QuestionData
import com.ixvomex.same.walk.QuestionItem
import com.ixvomex.same.walk.QuestionState
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StateStore
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TotalChangedEvent
import com.ixvomex.same.walk.VoiceManager
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.formatRatio
import com.ixvomex.same.walk.getFormattedString
import com.ixvomex.same.walk.showToast
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Random

/**
 * 问答Fragment
 */
@BindEventBus
@BindStatusBar
class GameQuestionFragment : BaseFragment() {
    /**
     * Scoped to this fragment; its getQuestionData() LiveData feeds onQuestionsLoaded.
     */
    private val questionViewModel by viewModels<GameQuestionViewModel>()
    /**
     * Assigned in onCreateView, so every other method assumes the view already exists.
     */
    private lateinit var binding: FragmentGameQuestionBinding
    /**
     * Runs from 0 to 360 over 6 seconds, repeating forever at a constant pace; lazy, so it is
     * created in onViewCreated when AdHelper.bindAnimator receives it, and cancelled in
     * onDestroyView.
     */
    private val animator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 6000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    // 待展示的所有题目
    private var allQuestions = ArrayList<QuestionItem>()
    /**
     * Runs on the main thread; used only to delay checkRunnable, and cleared in onPause.
     */
    private val eventHandle = Handler(Looper.getMainLooper())

    // 窗口获得焦点时自动播放当前题目语音
    private val checkRunnable = Runnable {
        // Checked when the runnable fires, not when it is posted, so nothing plays if the view is
        // gone or another window such as a dialog holds focus.
        if (view?.hasWindowFocus() == true) {
            binding.question?.voiceUrl?.let { VoiceManager.playVoice(it) }
        }
    }
    /**
     * Passed to PlaylistNavigator.advance; more questions are requested only while
     * StateStore.currentValue() is empty and shouldLoadMore agrees.
     */
    private val nextListener = {
        StringDecoder.decode("")
        val userNotLogin =
            StateStore.currentValue()
                .isEmpty()
        if (userNotLogin) {
            val hasNeedRequestQuestions = PlaylistNavigator.shouldLoadMore(allQuestions)
            StringDecoder.decode("")
            if (hasNeedRequestQuestions) {
                // The next page follows the total count, e.g. getTotalCount() of 3 requests page
                // 4; false marks it as a follow-up rather than the first load.
                val page = PlaylistNavigator.getTotalCount() + 1
                StringDecoder.decode("")
                questionViewModel.subscribeQuestions(false, page)
            }
        }
        if (!userNotLogin) {
            StringDecoder.decode("")
        }
    }
    /**
     * Created when the reward animation starts and released and nulled on cancel, on end and in
     * onDestroyView, so at most one player is held.
     */
    private var voicePlayer: SoundPlayer2? = null

    companion object {
        // 创建新实例
        fun newInstance(): GameQuestionFragment = GameQuestionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentGameQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops everything started for this view so no animation, ad, voice or player outlives it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        animator.cancel()
        AdHelper.hideAd()
        VoiceManager.stopVoice()
        voicePlayer?.release()
        voicePlayer = null
    }

    override fun onPause() {
        super.onPause()
        // Removing the pending check stops a delayed voice from starting while the screen is
        // paused.
        eventHandle.removeCallbacks(checkRunnable)
        VoiceManager.stopVoice()
    }

    override fun onResume() {
        super.onResume()
        // Progress, timer, banner and entry animation are redrawn on every resume; the voice
        // follows 400 ms later through doWhenWindowFocused.
        refreshProgress()
        updateTimerText()
        showBannerAd()
        doWhenWindowFocused()
        startEntryAnimation()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.report(event = StringDecoder.decode(""), category = StringDecoder.decode(""))
        StatusBarHelper.applyStatusBar(this)
        // Registers the observer and requests the first page before the rest of the screen is
        // filled.
        observeQuestions()
        ViewUtils.hide(binding.d.b)
        binding.t.text = StringDecoder.decode("")
        binding.d.d.text = StringDecoder.decode("")
        updateLevelText()
        // A non-zero maxCacheSize passes true, which also starts the coin fly animation.
        updateCoinText(AppSettings.maxCacheSize != 0)
        bindClickListeners()
        // First access here creates the lazy animator.
        AdHelper.bindAnimator(animator, binding.e)
    }

    // 事件总线订阅：刷新答题总次数
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTotalNumber(data: TotalChangedEvent) {
        // Delivered on the main thread, so the total is stored and the timer text redrawn
        // directly.
        AppPrefs.saveTotal(data.value)
        updateTimerText()
        StringDecoder.decode("")
    }

    // 监听数据变化
    private fun observeQuestions() {
        // Tied to viewLifecycleOwner, so results stop arriving after onDestroyView; true marks the
        // first request.
        questionViewModel.getQuestionData().observe(viewLifecycleOwner, ::onQuestionsLoaded)
        questionViewModel.subscribeQuestions(true)
    }

    // 数据变化：更新allQuestions结构，并showQuestion展示问题，
    private fun onQuestionsLoaded(result: QuestionData) {
        // Replaces the whole list; the cast throws ClassCastException if the list is not an
        // ArrayList at runtime.
        allQuestions = result.questions as ArrayList<QuestionItem>
        // Shown without voice, since checkRunnable plays it once the window has focus.
        showQuestion(PlaylistNavigator.advance(allQuestions, nextListener), false)
    }

    // 回答正确：答对次数++，各种UI更新
    private fun onCorrectAnswer(view: TextView) {
        StringDecoder.decode("")
        // Counts correct answers; updateQuestionNumber and updateLevelText both read it.
        AppSettings.batchSize++
        Analytics.report(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            count = AppSettings.batchSize,
        )
        // Options are locked first so a second tap cannot score twice; the callback given to
        // playLottie leads to onAnswerCheck, which re-enables them.
        disableOptions()
        updateAnswerButtons(true, view)
        updateCoinText(true)
        updateLevelText()
        refreshProgress()
        AdHelper.playLottie(binding.k, viewLifecycleOwner) { onAnswerCheck() }
    }

    // 回答错误：答错次数++，选项不可点击，展示错误结果，1秒后展示新问题
    private fun onWrongAnswer(view: TextView) {
        StringDecoder.decode("")
        // Counts wrong answers; updateQuestionNumber adds it to the question number.
        AppSettings.threadCount++
        Analytics.report(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            count = AppSettings.threadCount,
        )
        disableOptions()
        updateAnswerButtons(false, view)
        updateCoinText(false)
        refreshProgress()
        // After 1000 ms retryLoad shows the next question with voice and re-enables the options.
        SuperPowerApplication.instance.handler.postDelayed({ retryLoad() }, 1000)
    }

    /**
     * Must list the same views as setOptionsEnabled, or some would stay locked or unlocked.
     */
    private fun disableOptions() {
        arrayOf(
            binding.g,
            binding.h,
            binding.b,
            binding.d.d,
            binding.p,
        ).forEach { it.isEnabled = false }
    }

    // 更新答题结果UI
    private fun updateAnswerButtons(
        isCorrect: Boolean,
        view: TextView,
    ) {
        // Skipped when the fragment has no context, since the animation needs one to load.
        context?.let {
            view.setBackgroundResource(if (isCorrect) R.mipmap.y2 else R.mipmap.yp)
            binding.f.setImageResource(if (isCorrect) R.mipmap.ju else R.mipmap.j4)
            ViewUtils.show(binding.f)
            binding.f.startAnimation(AnimationUtils.loadAnimation(it, R.anim.dz))
        }
    }

    // 更新奖励UI
    private fun updateCoinText(isCorrect: Boolean) {
        // Both branches format AppSettings.maxCacheSize; only the correct branch starts the fly
        // animation, and only the wrong branch calls AdHelper.resetAdState.
        binding.q.text =
            if (isCorrect) {
                showCoinFlyAnimation()
                String.format(StringDecoder.decode(""), AppSettings.maxCacheSize)
            } else {
                AdHelper.resetAdState()
                String.format(StringDecoder.decode(""), AppSettings.maxCacheSize)
            }
    }

    // 展示奖励动画
    private fun showCoinFlyAnimation() {
        val target = binding.q
        // Hidden until the slide finishes, then shown again with its text animation.
        ViewUtils.hide(target)
        val offset =
            activity
                ?.resources
                ?.getDimensionPixelSize(R.dimen.oh) ?: 100
        // With a screen height of 2000 and an offset of 100, the slide starts at 1700 and ends at
        // 0 over 600 ms.
        val startY = DeviceMetrics.screenHeight() * 0.9f - offset
        AdHelper.animateSlide(binding.i, startY, 0f, 600L, onFinished = {
            ViewUtils.show(binding.q)
            AdHelper.showTextAnim(context, binding.q)
        })
    }

    // 更新问题索引
    private fun updateQuestionNumber() {
        // Answered so far plus one, e.g. 3 wrong and 5 correct gives question 9.
        val num = AppSettings.threadCount + AppSettings.batchSize + 1
        binding.s.text = getFormattedString(R.string.n2, num)
    }

    /**
     * 展示下个问题
     *      1.更新问题索引，展示问题
     *      2.利用OneShotPreDrawListener，在选项绘制前执行问题、选项入场动画
     */
    private fun showQuestion(
        item: QuestionItem?,
        autoPlayVoice: Boolean = true,
        onFinished: (() -> Unit)? = null,
    ) {
        StringDecoder.decode("")
        updateQuestionNumber()
        var observer: OneShotPreDrawListener? = null
        // A null item leaves only the number updated; the previous question stays bound.
        item?.let {
            if (autoPlayVoice) {
                VoiceManager.playVoice(it.voiceUrl)
            }
            binding.question = it
            binding.r.text = it.question
            ViewUtils.hide(binding.f)
            AdHelper.bindOptions(
                it,
                binding.n,
                binding.o,
                { view ->
                    StringDecoder.decode("")
                    onCorrectAnswer(view)
                },
                { view ->
                    StringDecoder.decode("")
                    onWrongAnswer(view)
                },
            )
            // onFinished runs when the first option finishes sliding in, not when the question is
            // bound.
            observer = startEntryAnimation(onFinished)
        }
        if (observer == null) {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
    }

    private fun setOptionsEnabled() {
        arrayOf(
            binding.g,
            binding.h,
            binding.b,
            binding.d.d,
            binding.p,
        ).forEach { it.isEnabled = true }
    }

    /**
     * Tries an ad first; the confirm dialog appears from its callback, or directly when tryShowAd
     * returns false, and both ways replay the question voice on show and dismiss.
     */
    private fun showExitDialog() {
        StringDecoder.decode("")
        refreshProgress()
        val adShown =
            AdHelper.tryShowAd(activity) {
                DialogHelper.showConfirmDialog(
                    context = activity,
                    logo = StringDecoder.decode(""),
                    text = StringDecoder.decode(""),
                    onReadyShow = { VoiceManager.playVoice(binding.question?.voiceUrl) },
                    onDismiss = { VoiceManager.playVoice(binding.question?.voiceUrl) },
                )
            }
        if (!adShown) {
            DialogHelper.showConfirmDialog(
                context = activity,
                logo = StringDecoder.decode(""),
                text = StringDecoder.decode(""),
                onReadyShow = { VoiceManager.playVoice(binding.question?.voiceUrl) },
                onDismiss = { VoiceManager.playVoice(binding.question?.voiceUrl) },
            )
        }
    }

    private fun doWhenWindowFocused() {
        // Removing before posting leaves only one pending check, however often the screen resumes.
        eventHandle.removeCallbacks(checkRunnable)
        eventHandle.postDelayed(checkRunnable, 400L)
    }

    private fun createVoicePlayer() {
        // Plays R.raw.u at once; resumed and paused by the Lottie callbacks in showRewardDialog.
        voicePlayer = SoundPlayer2(context).apply { play(R.raw.u) }
    }

    // 刷新进度
    private fun refreshProgress() {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // max is set before progress so that the later progress value is measured against the
        // current goal.
        binding.l.max = QuestionState.goalCount()
        var progressTime: Int
        // When enabled the bar shows as full regardless of the real count, and binding.c is shown.
        if (AppSettings.isEnabled) {
            progressTime = binding.l.max
            binding.t.text =
                HtmlCompat.fromHtml(
                    String.format(StringDecoder.decode(""), QuestionState.goalCount()),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
            ViewUtils.show(binding.c)
        } else {
            // Clamped to the goal, e.g. progress 12 with goal 10 shows 10, while 7 with goal 10
            // formats the remaining 3.
            progressTime =
                if (QuestionState.progressCount() > QuestionState.goalCount()) {
                    QuestionState.goalCount()
                } else {
                    QuestionState.progressCount()
                }
            ViewUtils.hide(binding.c)
            binding.t.text =
                HtmlCompat.fromHtml(
                    if (progressTime == QuestionState.goalCount()) {
                        String.format(StringDecoder.decode(""), QuestionState.goalCount())
                    } else {
                        String.format(StringDecoder.decode(""), QuestionState.goalCount() - progressTime)
                    },
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
        }
        StringDecoder.decode("")
        // Shown as count over goal, e.g. "7/10".
        binding.p.text = "$progressTime/${QuestionState.goalCount()}"
        binding.l.progress = progressTime
        updateSecondProgress()
    }

    private fun bindClickListeners() {
        // g and h share one handler.
        listOf(binding.g, binding.h).forEach { it.setOnClickListener(::onOptionOneClick) }
        binding.b.setOnClickListener(::onOptionTwoClick)
        binding.d.d.setOnClickListener(::onRuleClick)
        binding.p.setOnClickListener(::onRedPacketClick)
    }

    // 更新等级文案
    private fun updateLevelText() {
        // A zero level shows the goal text and returns, so the level is not raised or capped then.
        if (AppSettings.pageSize == 0) {
            StringDecoder.decode("")
            binding.u.text =
                HtmlCompat.fromHtml(
                    String.format(StringDecoder.decode(""), QuestionState.goalCount()),
                    HtmlCompat.FROM_HTML_MODE_LEGACY,
                )
            return
        }
        // Every tenth correct answer raises the level by one, capped at 19; since this also runs
        // from onViewCreated, a count already at a multiple of ten raises it there too.
        if (AppSettings.batchSize != 0 && AppSettings.batchSize % 10 == 0) {
            AppSettings.pageSize++
        }
        if (AppSettings.pageSize > 19) {
            AppSettings.pageSize = 19
        }
        StringDecoder.decode("")
        binding.u.text =
            HtmlCompat.fromHtml(
                getFormattedString(R.string.it, AppSettings.pageSize),
                HtmlCompat.FROM_HTML_MODE_LEGACY,
            )
    }

    private fun resetCounterIfNeeded() {
        if (AppSettings.pageSize == 0) {
            // Seeds a level of 7, 8 or 9, only when none is set yet.
            AppSettings.pageSize = Random().nextInt(3) + 7
            updateLevelText()
        }
    }

    /**
     * Plays the reward animation, then re-enables options; if the fragment is no longer visible it
     * stops there, otherwise it shows a reward ad whose first callback refreshes progress and then
     * shows a confirm dialog or just replays the voice, and whose second callback opens the exit
     * dialog.
     */
    private fun onQuestionCompleted() {
        StringDecoder.decode("")
        showRewardDialog {
            StringDecoder.decode("")
            setOptionsEnabled()
            if (!isVisible) return@showRewardDialog
            AdHelper.showRewardAd(activity, {
                refreshProgress()
                val act = activity
                if (act != null) {
                    StringDecoder.decode("")
                    DialogHelper.showConfirmDialog(
                        context = act,
                        onReadyShow = {
                            StringDecoder.decode("")
                            VoiceManager.playVoice(binding.question?.voiceUrl)
                        },
                        onDismiss = {
                            StringDecoder.decode("")
                            VoiceManager.playVoice(binding.question?.voiceUrl)
                        },
                    )
                } else {
                    StringDecoder.decode("")
                    VoiceManager.playVoice(binding.question?.voiceUrl)
                }
            }) {
                showExitDialog()
            }
        }
    }

    private fun onAnswerCheck() {
        StringDecoder.decode("")
        // When an ad is ready the next question loads silently and onQuestionCompleted runs after
        // its entry slide; otherwise it loads with voice and options are simply re-enabled.
        if (AdHelper.isAdReady()) {
            resetCounterIfNeeded()
            VoiceManager.stopVoice()
            loadQuestion(false, ::onQuestionCompleted)
        } else {
            loadQuestion(true) {
                setOptionsEnabled()
            }
        }
    }

    private fun showRewardDialog(afterVideo: (() -> Unit)?) {
        binding.run {
            StringDecoder.decode("")
            activity?.let {
                // Only a MainActivity host plays the animation; any other host makes let return
                // Unit, so the elvis branch is skipped and afterVideo is not called.
                if (it is MainActivity) {
                    it.playLottieAnimation(
                        onStart = ::createVoicePlayer,
                        onResume = { voicePlayer?.resume(R.raw.u) },
                        onPause = { voicePlayer?.pause(R.raw.u) },
                        onCancel = {
                            voicePlayer?.release()
                            voicePlayer = null
                        },
                        onEnd = {
                            StringDecoder.decode("")
                            voicePlayer?.release()
                            voicePlayer = null
                            afterVideo?.invoke()
                        },
                    )
                }
            } ?: run {
                // Reached only when there is no activity; afterVideo then runs at once.
                StringDecoder.decode("")
                afterVideo?.invoke()
            }
        }
    }

    private fun onRedPacketClick(view: View) {
        // When enabled, a reward ad is offered and its first callback clears the flag; otherwise a
        // toast shows goal minus progress, e.g. 10 minus 7 gives 3.
        if (AppSettings.isEnabled) {
            VoiceManager.stopVoice()
            AdHelper.showRewardAd(activity, {
                AppSettings.isEnabled = false
                VoiceManager.playVoice(binding.question?.voiceUrl)
            }) { showExitDialog() }
        } else {
            showToast(
                getFormattedString(R.string.im, QuestionState.goalCount() - QuestionState.progressCount()),
            )
        }
    }

    private fun onOptionOneClick(view: View) {
        Analytics.report(
            event = StringDecoder.decode(""),
            category = StringDecoder.decode(""),
            action = StringDecoder.decode(""),
        )
        // Gated by QuestionState.isAvailable; otherwise the toast shows the remaining bonus count.
        if (QuestionState.isAvailable) {
            StringDecoder.decode("")
            VoiceManager.stopVoice()
            AdHelper.showInterstitialAd(activity, {
                StringDecoder.decode("")
                VoiceManager.playVoice(binding.question?.voiceUrl)
            }) { showExitDialog() }
        } else {
            StringDecoder.decode("")
            showToast(
                getFormattedString(
                    R.string.im,
                    QuestionState.bonusGoalCount() - QuestionState.bonusProgressCount(),
                ),
            )
        }
    }

    private fun onOptionTwoClick(view: View) {
        Analytics.report(
            event = StringDecoder.decode(""),
            category = StringDecoder.decode(""),
            action = StringDecoder.decode(""),
        )
        VoiceManager.stopVoice()
        // Shown on every tap; the first callback replays the voice, the second opens the exit
        // dialog.
        AdHelper.showVideoAd(activity, {
            StringDecoder.decode("")
            VoiceManager.playVoice(binding.question?.voiceUrl)
        }) { showExitDialog() }
    }

    private fun onRuleClick(view: View) {
        Analytics.report(
            event = StringDecoder.decode(""),
            category = StringDecoder.decode(""),
            action = StringDecoder.decode(""),
        )
        // Opens the decoded URL through AdHelper.
        AdHelper.openUrl(activity, StringDecoder.decode(""))
    }

    private fun loadQuestion(
        autoPlay: Boolean = true,
        onFinished: (() -> Unit)? = null,
    ) {
        StringDecoder.decode("")
        // Advances the same list as onQuestionsLoaded, so nextListener can request more pages here
        // as well, then refreshes the banner.
        showQuestion(PlaylistNavigator.advance(allQuestions, nextListener), autoPlay, onFinished)
        showBannerAd()
    }

    private fun updateTimerText() {
        StringDecoder.decode("")
        val remain = CountdownClock.remaining()
        // Shows the remaining time through formatRatio with a divisor of 10_000.
        binding.d.c.text = formatRatio(remain, 10_000L)
    }

    /**
     * Used after a wrong answer: the next question plays its voice and options unlock when its
     * entry slide ends.
     */
    private fun retryLoad() = loadQuestion(true, ::setOptionsEnabled)

    private fun updateSecondProgress() {
        val pb = binding.m
        // Filled from the bonus counts, separate from the main progress in l.
        pb.max = QuestionState.bonusGoalCount()
        pb.progress = QuestionState.bonusProgressCount()
        StringDecoder.decode("")
        // Below the goal the ad and j are hidden; at or above it j is shown and, after 1500 ms, an
        // image animation runs on g.
        if (pb.progress < pb.max) {
            AdHelper.hideAd()
            if (binding.j.visibility == View.VISIBLE) {
                ViewUtils.hide(binding.j)
            }
        } else {
            SuperPowerApplication.instance.handler.postDelayed(
                { AdHelper.showImageAnim(pb.context, binding.g) },
                1500L,
            )
            if (binding.j.visibility != View.VISIBLE) {
                ViewUtils.show(binding.j)
            }
        }
    }

    /**
     * Each listener fires once before the next draw, when widths are known; optionA slides from
     * one width off the left edge and optionB from the screen height, both to x minus half the
     * width in 400 ms, and only the first carries onFinished.
     */
    private fun startEntryAnimation(onFinished: (() -> Unit)? = null): OneShotPreDrawListener {
        val optionA = binding.n
        val optionB = binding.o
        OneShotPreDrawListener.add(optionA) {
            StringDecoder.decode("")
            AdHelper.animateSlide(
                optionA,
                0f - optionA.width,
                optionA.x - optionA.width / 2f,
                400L,
                onFinished = onFinished,
            )
        }
        val listener2 =
            OneShotPreDrawListener.add(optionB) {
                AdHelper.animateSlide(
                    optionB,
                    DeviceMetrics.screenHeight().toFloat(),
                    optionB.x - optionB.width / 2f,
                    400L,
                )
            }
        // Only the second listener is returned; showQuestion uses it just to see whether an item
        // was shown.
        return listener2
    }

    private fun showBannerAd() {
        // 80% of the screen width, with height kept at 57/284 of that width, e.g. width 1080 gives
        // 864 by 173.
        val w = (DeviceMetrics.screenWidth() * 0.8f).toInt()
        val h = (DeviceMetrics.screenWidth() * 0.8f * 57 / 284).toInt()
        StringDecoder.decode("")
        DialogHelper.loadBanner(activity, StringDecoder.decode(""), StringDecoder.decode(""), binding.a, w, h)
    }
}
