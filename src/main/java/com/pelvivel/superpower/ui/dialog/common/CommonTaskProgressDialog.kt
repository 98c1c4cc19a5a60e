/*
 * Shows a non-cancelable dialog with how many of a counted task's steps are done, read from
 * AppPrefs as current and total counts, and reports opens and taps through EventTracker. When the
 * completed flag is set, the dialog shows only a done panel. Otherwise the progress bar is scaled
 * by 100 per step. The action button runs startProgressAnimation, which fills one step and then
 * refreshProgress, which redraws the counts and dismisses once current equals total. markCompleted
 * must run before the view is created, because onViewCreated reads the flag only once.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.ad.FLAdLoader
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCommonTaskProgressBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.AnimatorLifecycle
import com.ixvomex.same.walk.EventBus
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.Placeholder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RewardDialogHelper
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils

import kotlin.math.abs

/**
 * 任务进度弹窗
 */
class CommonTaskProgressDialog : BaseCommonDialog<DialogCommonTaskProgressBinding>() {

    /**
     * Created in onCreate and released in onDestroy, so it is non-null only between those two
     * calls.
     */
    private var soundPlayer: SoundPlayer2? = null
    /**
     * Read only in onViewCreated; set through markCompleted.
     */
    private var completed = false
    /**
     * Animates one step's share of the x100-scaled bar over one second, and is reused by every
     * call to startProgressAnimation.
     */
    private val progressAnimator: ValueAnimator = ValueAnimator.ofInt(0, 100).apply {
        duration = 1000
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCommonTaskProgressBinding =
        DialogCommonTaskProgressBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        // Plays on every resume, so the sound repeats when the dialog comes back to the
        // foreground.
        soundPlayer?.play(R.raw.progress_sound)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back key and outside taps cannot dismiss it, so only the buttons, or refreshProgress
        // reaching the total, close it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }

        requireBinding().titleText.text = StringDecoder.decode("")
        requireBinding().tipText.text = StringDecoder.decode("")

        requireBinding().descriptionText.text = StringDecoder.decode("")
        requireBinding().actionButton.text = StringDecoder.decode("")
        requireBinding().remainingText.text = StringDecoder.decode("")

        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode("") + AppPrefs.currentCount() + "/" + AppPrefs.totalCount(),
            StringDecoder.decode(""))
        // The completed path wires only the done button and returns, leaving the progress views
        // hidden and unbound.
        if (completed) {
            requireBinding().progressGroup.visibility = View.GONE
            requireBinding().completedGroup.visibility = View.VISIBLE
            requireBinding().doneButton.setOnClickListener { dismiss() }
            return
        }
        requireBinding().progressGroup.visibility = View.VISIBLE
        requireBinding().completedGroup.visibility = View.GONE
        // Picks one of two texts by distance to the total, e.g. total 5 and current 4 gives 1 and
        // the first text.
        requireBinding().remainingText.text = if (abs(AppPrefs.totalCount() - AppPrefs.currentCount()) == 1) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }

        requireBinding().currentCountText.text = AppPrefs.currentCount().toString()
        requireBinding().totalCountText.text = StringDecoder.decode("") + AppPrefs.totalCount()

        // Both values are multiplied by 100 so the animator's 0..100 range moves the bar by
        // exactly one step, e.g. 2 of 5 gives 200 of 500.
        requireBinding().progressBar.max = AppPrefs.totalCount() * 100
        requireBinding().progressBar.progress = AppPrefs.currentCount() * 100

        requireBinding().closeIcon.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode("") + AppPrefs.currentCount() + "/" + AppPrefs.totalCount(),
                StringDecoder.decode(""))
            // Shows an ad only while the dialog is attached to an activity, then closes either
            // way.
            activity?.let { FLAdLoader.showAd(it, StringDecoder.decode(""), null) }
            dismiss()
        }
        requireBinding().actionButton.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode("") + AppPrefs.currentCount() + "/" + AppPrefs.totalCount(),
                StringDecoder.decode(""))
            activity?.let { safeAct ->
                RewardDialogHelper.showLoadingIfAllowed(safeAct, StringDecoder.decode("") + AppPrefs.currentCount() + "/" + AppPrefs.totalCount()) {
                    startProgressAnimation()
                    requireBinding().remainingText.text = if (abs(AppPrefs.totalCount() - AppPrefs.currentCount()) == 1) {
                        StringDecoder.decode("")
                    } else {
                        StringDecoder.decode("")
                    }
                }
            }
        }

        val str = StringDecoder.decode("")
        val spStr = SpannableString(str)
        val fColorSpan = ForegroundColorSpan(resources.getColor(R.color.progress_highlight))
        // Colors the last two characters, so the decoded text must be at least two characters long
        // or setSpan throws.
        spStr.setSpan(fColorSpan, str.length - 2, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireBinding().tipText.text = spStr
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A negative total is treated as unset and filled from AppState before the dialog is
        // shown.
        if (AppPrefs.totalCount() < 0) {
            AppPrefs.setTotalCount(AppState.getInstance().total())
        }
        super.show(manager, tag)
    }

    fun startProgressAnimation() {

        val binding = requireBinding()

        // Parses the count drawn earlier, so the text must still hold a plain integer.
        val oldCount = binding.currentCountText.text.toString().toInt()
        // If the stored count has not moved since it was drawn, the bar is redrawn without
        // animating.
        if (oldCount == AppPrefs.currentCount()) {
            refreshProgress()
        } else {
            binding.progressBar.max = AppPrefs.totalCount() * 100

            // 配置动画更新监听器
            progressAnimator.addUpdateListener { animation ->
                val progress = oldCount * 100 + animation.animatedValue as Int
                binding.progressBar.progress = progress
            }

            progressAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Hides close and disables the action button so the dialog cannot be closed or
                    // tapped again mid-animation.
                    ViewUtils.hide(binding.closeIcon)
                    binding.actionButton.isEnabled = false
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            progressAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Restores both controls, then redraws from the stored counts, which may
                    // dismiss the dialog.
                    ViewUtils.show(binding.closeIcon)
                    binding.actionButton.isEnabled = true
                    refreshProgress()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            AnimatorLifecycle.bind(progressAnimator, viewLifecycleOwner)
            progressAnimator.start()
        }
    }

    /**
     * 刷新进度条
     */
    fun refreshProgress() {
        requireBinding().run {
            totalCountText.text = StringDecoder.decode("") + AppPrefs.totalCount()
            progressBar.max = AppPrefs.totalCount() * 100

            currentCountText.text = AppPrefs.currentCount().toString()
            progressBar.progress = AppPrefs.currentCount() * 100

            // Dismisses when the task is finished, e.g. 5 of 5.
            if (AppPrefs.totalCount() == AppPrefs.currentCount()) {
                dismiss()
            }
        }
    }

    fun markCompleted(completed: Boolean) {
        this.completed = completed
        // Also records the current time and posts an event to the default bus, whatever value is
        // passed.
        AppPrefs.setLastUploadTime(System.currentTimeMillis())
        EventBus.getDefault().post(Placeholder())
    }

    companion object {

        @JvmStatic
        fun newInstance(): CommonTaskProgressDialog {
            return CommonTaskProgressDialog()
        }
    }

}
