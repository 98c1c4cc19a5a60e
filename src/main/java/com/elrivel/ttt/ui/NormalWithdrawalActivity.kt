/*
 * Shows a withdrawal panel that slides down from above its resting place. The screen closes from
 * the close button or from a tap on the panel. onCreate fills the texts, lowers the panel by the
 * status-bar height, records tracking and log lines and updates the launch values in WalkSettings.
 * It then waits for the first pre-draw pass to read the panel's measured height and start the
 * slide. The running animator is kept so onDestroy can stop it, and back presses do nothing, so
 * the two click handlers are the only way to finish.
 */
package com.elrivel.ttt.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.WalkSettings
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityNormalWithdrawalBinding

class NormalWithdrawalActivity : BaseActivity() {

    private val binding by lazy { ActivityNormalWithdrawalBinding.inflate(layoutInflater) }
    /**
     * Stays null until the pre-draw callback runs, so onDestroy's safe call also covers an
     * activity destroyed before its first draw.
     */
    private var currentAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.setupWindow(this)

        binding.tvTitle.text = StringDecoder.decode("")
        binding.tvContent.text = StringDecoder.decode("")
        binding.tvAction.text = StringDecoder.decode("")
        binding.tvTip.text = StringDecoder.decode("")

        val statusBarHeight = ScreenUtils.statusBarHeight(this)
        (binding.panelWithdraw.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Adds to the layout's margin instead of replacing it: a 16px margin with a 24px
            // status bar becomes 40px. Assigning the params back in also() makes the view lay out
            // again with the new margin.
            topMargin += statusBarHeight
        }.also { binding.panelWithdraw.layoutParams = it }

        EventTracker.trackPage(StringDecoder.decode(""))
        val simpleName = javaClass.simpleName
        Logger2.debug(StringDecoder.decode(""))
        val suffix = StringDecoder.decode("")
        Logger2.info("[${Thread.currentThread().name}][$simpleName${StringDecoder.decode("")}$suffix")
        bindClickListeners()
        // Stores the time of this launch and counts it. Both run on every onCreate, including
        // recreation after a configuration change.
        WalkSettings.launchSetting = System.currentTimeMillis()
        WalkSettings.launchCount += 1

        (findViewById<View>(android.R.id.content) as? ViewGroup)?.clipChildren = false

        // Slide the panel in from above once it has been measured
        binding.root.doOnPreDraw {
            // The height is read here because before measurement it is 0, which would animate from
            // 0 to 0 with no visible slide. With a 300px panel it moves from -300 to 0 over 500
            // ms.
            val height = binding.panelWithdraw.height
            currentAnimator = ObjectAnimator.ofFloat(binding.panelWithdraw, StringDecoder.decode(""), -height * 1f, 0f).apply {
                duration = 500
                interpolator = AccelerateDecelerateInterpolator()
            }.also { it.start() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A finished animator needs no cancel, so only a running one is stopped.
        currentAnimator?.takeIf { it.isRunning }?.cancel()
    }

    private fun bindClickListeners() {
        binding.btnClose.setOnClickListener { onCloseClicked(it) }
        // The whole panel acts as the withdraw button, so a tap anywhere on it triggers the
        // withdraw handler.
        binding.panelWithdraw.setOnClickListener { onWithdrawClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        finish()
    }

    override fun onBackPressed() {
        // back press is ignored
    }

    private fun onWithdrawClicked(view: View) {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""))
        finishWithMessage(StringDecoder.decode(""))
    }
}
