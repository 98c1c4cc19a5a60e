/*
 * Runs a new-user reward screen in which the user taps one of three pulsing cards and then picks a
 * cash option. Tapping a card stops every pulse, hides the other two cards, flips the chosen card
 * edge-on and slides in a reveal layout. The continue button, or the direct-select button that
 * skips the flip, opens a bottom panel with three options. Choosing an option stores it in
 * NewUserCashConfig, calls CashTaskManager.syncTasks() and opens NewUserCashActivity with the same
 * source extra. A countdown is shown only within 30 minutes of the configured start time, and the
 * back key does nothing.
 */
package com.pelvivel.superpower.ui.jred

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityNewUserCashSelectBinding
import com.ixvomex.same.walk.CashTaskManager
import com.ixvomex.same.walk.DateUtils
import com.ixvomex.same.walk.DeviceMetrics
import com.ixvomex.same.walk.NewUserCashConfig
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SoundPlayer
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TickerLauncher
import com.ixvomex.same.walk.gone
import com.ixvomex.same.walk.invisible
import com.ixvomex.same.walk.setupStatusBar
import com.ixvomex.same.walk.visible

/**
 * 新用户现金选择页面（翻牌形式，带倒计时）
 */
@BindStatusBar
class NewUserCashSelectActivity : BaseActivity() {

    /**
     * Inflated lazily on first access, which happens in onCreate through setContentView, so every
     * later use sees the same view tree.
     */
    val binding: ActivityNewUserCashSelectBinding by lazy {
        ActivityNewUserCashSelectBinding.inflate(layoutInflater)
    }
    /**
     * Stays empty unless the launching intent carries the extra, and is passed on unchanged in
     * openCashPage.
     */
    var source: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupStatusBar(true)

        // If the extra exists but holds null, toString() turns it into the text "null" rather than
        // leaving the empty default.
        if (intent.hasExtra(StringDecoder.decode(""))) {
            source = intent.getStringExtra(StringDecoder.decode("")).toString()
        }

        setupViews()
        // Posted so the offset is set once the view is attached; one screen width to the left
        // keeps the view off screen until animateIntro slides it back to 0.
        binding.slideInView.post {
            binding.slideInView.translationX = -DeviceMetrics.screenWidth().toFloat()
        }
    }

    fun setupViews() {
        binding.titleText.text = StringDecoder.decode("")
        binding.subtitleText.text = StringDecoder.decode("")
        binding.directSelectButton.text = StringDecoder.decode("")
        binding.tipText1.text = StringDecoder.decode("")
        binding.tipText2.text = StringDecoder.decode("")
        binding.tipText3.text = StringDecoder.decode("")
        binding.tipText4.text = StringDecoder.decode("")

        binding.cardSelectLayout.visible()
        binding.closeButton.setOnClickListener { finish() }
        binding.revealCloseButton.setOnClickListener { finish() }

        // Skips the card flip and goes straight to the option panel.
        binding.directSelectButton.setOnClickListener {
            binding.cardSelectLayout.gone()
            binding.rewardLayout.gone()
            showBottomPanel()
        }

        binding.continueButton.setOnClickListener {
            binding.cardSelectLayout.gone()
            binding.rewardLayout.gone()
            binding.revealLayout.gone()
            showBottomPanel()
        }

        // Cards start at scale 0 and grow to 1. Each then gets its own endless pulse, delayed by
        // 300, 400 and 500 ms so the three do not beat together.
        val cards = arrayOf(binding.card1, binding.card2, binding.card3)
        for (i in cards.indices) {
            cards[i].apply {
                scaleX = 0f
                scaleY = 0f
                setOnClickListener { flipCard(it) }
            }
        }

        cards.forEach { it.animate().scaleX(1f).scaleY(1f).start() }
        startPulse(binding.card1, 300)
        startPulse(binding.card2, 400)
        startPulse(binding.card3, 500)

        // 距开始时间 30 分钟内显示倒计时
        val elapsed = Math.abs(System.currentTimeMillis() - NewUserCashConfig.getStartTime())
        // 1800000 ms is 30 minutes. With 10 minutes elapsed (600000 ms), delay is 1200000 ms.
        // Because of Math.abs, a start time in the future also counts by its distance.
        val delay = 1800000L - elapsed
        if (delay > 0) {
            binding.countdownText.visible()
            // Ticks every 1000 ms. The tick value is divided by 1000 into whole seconds before
            // formatting, and the finish callback hides the text again.
            TickerLauncher.launchTicker(this@NewUserCashSelectActivity, delay,
                1000, { time ->
                    binding.countdownText.text =
                        StringDecoder.decode("") + DateUtils.formatDuration((time / 1000).toInt())
                }, {
                    binding.countdownText.invisible()
                })
        }
    }

    fun startPulse(view: View, delay: Long) {
        // Scales 1 → 1.05 → 1 over 800 ms and repeats forever. The animator is kept in view.tag so
        // flipCard can find and cancel it.
        val animator = ValueAnimator.ofFloat(1f, 1.05f, 1f).apply {
            duration = 800
            startDelay = delay
            addUpdateListener { view.scaleX = it.animatedValue as Float;view.scaleY = it.animatedValue as Float }
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        view.tag = animator
    }

    fun flipCard(view: View) {
        // Shrunk to zero so it can grow in once the card has turned.
        binding.rewardLayout.scaleX = 0f
        binding.rewardLayout.scaleY = 0f
        val timerText = binding.countdownText
        timerText.invisible()

        val allCards = arrayOf(binding.card1, binding.card2, binding.card3)
        // Every card's pulse is cancelled, including the tapped one, so no pulse keeps changing
        // scale during the flip. Only the tapped card stays visible.
        for (card in allCards) {
            (card.tag as? ValueAnimator)?.cancel()
            if (view != card) card.invisible()
        }

        // At 90 degrees the card is edge-on. The end action plays the sound, grows the reward
        // layout and starts the reveal slide.
        view.animate().rotationY(90f).withEndAction {
            SoundPlayer.getInstance().playDefaultSound()
            binding.rewardLayout.animate().scaleX(1f).scaleY(1f).start()
            animateIntro()
        }.start()
    }

    fun animateIntro() {
        binding.cardSelectLayout.gone()
        binding.rewardContent.alpha = 0f
        binding.continueButton.alpha = 0f
        binding.revealLayout.visible()

        // Slides in over 600 ms. Reward content and the continue button fade in only after the
        // slide ends.
        binding.slideInView.animate()
            .translationX(0f)
            .setDuration(600)
            .setInterpolator(AccelerateInterpolator())
            .withEndAction {
                binding.rewardContent.animate().alpha(1f).setDuration(600).start()
                binding.continueButton.animate().alpha(1f).setDuration(600).start()
            }.start()
    }

    fun showBottomPanel() {
        // Starts the panel one full height below its resting place and animates it up over 300 ms.
        binding.bottomPanel.translationY = binding.bottomPanel.height.toFloat()
        binding.bottomPanel.visible()
        binding.bottomPanel.animate().translationY(0f).setDuration(300).start()

        // Slides the panel back down and finishes only when that slide ends.
        binding.panelCloseButton.setOnClickListener {
            binding.bottomPanel.animate()
                .translationY(binding.bottomPanel.height.toFloat())
                .withEndAction { finish() }
                .start()
        }

        // Colours the first i characters of s, for example 2 characters for the 3 and 7 options
        // and 3 for the 14 option.
        fun invoke(s: String, i: Int) = SpannableString(s).apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this@NewUserCashSelectActivity,
                        R.color.cash_highlight
                    )
                ), 0, i, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.option3Text.text = invoke(getString(R.string.new_user_cash_option_3), 2)
        binding.option7Text.text = invoke(getString(R.string.new_user_cash_option_7), 2)
        binding.option14Text.text = invoke(getString(R.string.new_user_cash_option_14), 3)

        // Saves the chosen value before syncing tasks and opening the next page, then closes this
        // one.
        fun openCashPage(coin: Int) {
            NewUserCashConfig.setSelectedOption(coin)
            CashTaskManager.syncTasks()
            startActivity(Intent(this, NewUserCashActivity::class.java).apply {
                putExtra(StringDecoder.decode(""), source)
            })
            finish()
        }

        binding.option3Button.setOnClickListener { openCashPage(3) }
        binding.option7Button.setOnClickListener { openCashPage(7) }
        binding.option14Button.setOnClickListener { openCashPage(14) }
    }

    /**
     * Left empty so the key is ignored; the screen closes only through its close buttons or an
     * option choice.
     */
    override fun onBackPressed() {
        /* 禁止返回 */
    }

    /**
     * Every exit path goes through here, so the window closes without a transition animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
