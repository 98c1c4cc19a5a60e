/*
 * A fragment screen that tracks a yearly count of finished half-hour sessions, shows the live step
 * count and a step goal, and plays a pulse and a 3D flip for decoration. onViewCreated calls
 * onLazyLoad, which fills the views from AppPrefs and AppState, starts the pulse and wires the
 * buttons. The start button runs a 30-minute FragmentCountDownTimer, and its onFinish appends
 * today's ISO date to the collection from AppPrefs.getSelectedTags2 and redraws the progress. The
 * three nullable fields hold the running pulse, timer and flip so that restarts and onDestroyView
 * can cancel them.
 */
package com.pelvivel.superpower.ui.happy

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.databinding.DialogSetStepBinding
import com.pelvivel.superpower.databinding.FragmentHappyBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.Rotate3dAnimation
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StepUpdateEvent
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.formatDateWithPattern
import com.ixvomex.same.walk.getString2
import com.ixvomex.same.walk.showToastAsync

import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.format.DateTimeFormatter

import org.greenrobot.eventbus.Subscribe

@BindEventBus
class HappyFragment : BaseFragment() {
    /**
     * Runs on every view creation through onViewCreated, so listeners and the pulse animator are
     * rebuilt for each new binding.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()

        // 设置顶部占位高度，避免被状态栏遮挡
        binding.topSpacer.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            val height = ScreenUtils.getStatusBarHeight(requireActivity())
            lp.topMargin = height
            // Reassigning layoutParams is what makes the view apply the changed margin; mutating
            // lp alone is not enough.
            layoutParams = lp
        }

        val fife = AppPrefs.getSelectedTags2()
        // Multiplying by 1f before dividing keeps the fraction; for example 73 entries with max
        // 100 give 73*100/365 = 20, where integer division would truncate earlier.
        binding.progressBar.progress =
            (fife.size * 1f * binding.progressBar.max / 365).toInt()
        binding.progressText.text = String.format(StringDecoder.decode(""),
            fife.size, 365)

        binding.stepGoalText.text =
            String.format(StringDecoder.decode(""), AppPrefs.getLastUploadTime())

        // The same read and format is repeated in onStepUpdateEvent so the text stays current
        // after load.
        val stepCountStr = AppState.getInstance().stepCount.toString()
        binding.stepCountText.text =
            String.format(StringDecoder.decode(""), stepCountStr)

        startPulseAnimation()

        binding.startButton.setOnClickListener {
            //触发倒计时
            it.isEnabled = false
            // The button was disabled just above so a second tap cannot start a parallel run;
            // onFinish and onDestroyView re-enable it.
            startCountDown()
        }

        binding.rotateButton.setOnClickListener {
            rotateButton()
        }

        binding.stepGoalText.setOnClickListener {
            showStepDialog()
        }
    }

    /**
     * Must be assigned by onCreateView before onLazyLoad, the event handler or the timer reads it,
     * otherwise Kotlin throws on access.
     */
    lateinit var binding: FragmentHappyBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentHappyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        pulseAnimator?.cancel()
        // Cancelling here means a countdown still running when the view goes away never records
        // the day.
        countDownTimer?.cancel()
        binding.startButton.isEnabled = true
        rotateAnimation?.cancel()
        // Clearing the view's animation drops the end state that fillAfter would otherwise keep.
        binding.rotateButton.animation = null
    }

    /**
     * Ignores the event's payload and rereads the count from AppState.
     */
    @Subscribe
    fun onStepUpdateEvent(event: StepUpdateEvent) {
        val stepCountStr = AppState.getInstance().stepCount.toString()
        binding.stepCountText.text =
            String.format(StringDecoder.decode(""), stepCountStr)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onLazyLoad()
    }

    fun showStepDialog() {
        // 确保上下文可用
        val context = context ?: return

        // 创建自定义Dialog
        val dialog = Dialog(context)

        // 使用ViewBinding代理对话框视图
        val dialogBinding = DialogSetStepBinding.inflate(LayoutInflater.from(context))
        // 配置对话框窗口
        dialog.window?.apply {
            // 设置背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        // 显示对话框后设置内容视图
        dialog.show()
        // This content view must be set after show(), as the existing note says, for the window
        // setup to take effect.
        dialog.window?.setContentView(dialogBinding.root)

        dialog.window?.setGravity(Gravity.CENTER)
        // 设置宽高铺满窗口
        dialog.window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }?.also {

            // Assigning attributes back pushes the changed width and height to the window; editing
            // the returned object alone does not apply them.
            dialog.window?.attributes = it
        }

        dialogBinding.apply {
            cancelButton.setOnClickListener {
                dialog.dismiss()
            }
            confirmButton.setOnClickListener {
                // 获取输入内容
                val input = dialogBinding.input.text.toString()
                // 处理确认逻辑
                if (TextUtils.isEmpty(input)) {
                    showToastAsync(getString2(R.string.z5))
                } else {
                    // Input longer than six characters skips parsing and becomes 100000, so long
                    // strings never reach toLong; shorter input is parsed and then clamped, e.g.
                    // "250000" becomes 100000 while "8000" stays 8000.
                    var inputValue = if (input.length > 6) {
                        100000L
                    } else {
                        input.toLong()
                    }
                    // 步数上限为 100000
                    if (inputValue > 100000L) {
                        inputValue = 100000L
                    }
                    // Saves the clamped goal before updating the label and closing the dialog.
                    AppPrefs.setStepGoal(inputValue)
                    binding.stepGoalText.text = String.format(StringDecoder.decode(""), inputValue)
                    dialog.dismiss()
                }
            }
        }
    }

    var pulseAnimator: AnimatorSet? = null
    /**
     * Cancels a running pulse first so repeated calls do not stack animators on pulseView.
     */
    fun startPulseAnimation() {
        pulseAnimator?.let {
            if (it.isRunning) it.cancel()
        }

        pulseAnimator = AnimatorSet().apply {
            // Each animator scales 1 to 1.5 and back; the 800 ms set on the AnimatorSet applies to
            // both children, and INFINITE repeats keep it going until cancel.
            val scaleX = ObjectAnimator.ofFloat(binding.pulseView, StringDecoder.decode(""), 1f, 1.5f, 1f)
            val scaleY = ObjectAnimator.ofFloat(binding.pulseView, StringDecoder.decode(""), 1f, 1.5f, 1f)

            scaleX.repeatCount = ObjectAnimator.INFINITE
            scaleY.repeatCount = ObjectAnimator.INFINITE

            duration = 800
            play(scaleX).with(scaleY)
            start()
        }

    }

    /**
     * A static nested class holding only a WeakReference, so the ticking timer does not keep the
     * fragment alive; both callbacks do nothing once the fragment is collected.
     */
    class FragmentCountDownTimer(fragment: HappyFragment, millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        val fragmentRef = WeakReference(fragment)

        override fun onTick(millisUntilFinished: Long) {
            fragmentRef.get()?.binding?.startButton?.text = millisUntilFinished.formatDateWithPattern(StringDecoder.decode(""))
        }
        override fun onFinish() {
            val fragment = fragmentRef.get() ?: return
            fragment.binding.startButton.apply {
                text = StringDecoder.decode("")
                isEnabled = true
            }
            // Today's date in ISO yyyy-MM-dd form is the entry recorded for a finished session.
            val now = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE)
            val fife = AppPrefs.getSelectedTags2()
            fife.add(now)
            // The whole collection is saved back, then progress is recomputed with the same
            // 365-day formula used in onLazyLoad.
            AppPrefs.saveSelectedTags(fife)
            fragment.binding.progressBar.progress =
                (fife.size * 1f * fragment.binding.progressBar.max / 365).toInt()
            fragment.binding.progressText.text= String.format(StringDecoder.decode(""), fife.size, 365)
        }
    }

    var countDownTimer: CountDownTimer? = null

    /**
     * Cancels any prior timer so only one countdown drives the button text.
     */
    fun startCountDown() {
        // 如果已有定时器在运行，先取消
        countDownTimer?.cancel()

        // 30分钟 * 60秒 * 1000毫秒
        countDownTimer = FragmentCountDownTimer(this, 30 * 60 * 1000L, 1000L).also {
            it.start()
        }

    }

    var rotateAnimation: Rotate3dAnimation? = null
    /**
     * Cancels a previous flip, then builds a 0 to 360 degree Rotate3dAnimation pivoting on the
     * button's centre, computed from its current laid-out size.
     */
    fun rotateButton() {
        rotateAnimation?.cancel()

        val startAngle = 0f
        val endAngle = 360f
        val depthZ = 300f

        val centerX = binding.rotateButton.width / 2.0f
        val centerY = binding.rotateButton.height / 2.0f

        val rotation = Rotate3dAnimation(
            startAngle,
            endAngle,
            centerX,
            centerY,
            depthZ,
            false
        ).apply {
            duration = 1000
            // fillAfter keeps the final transformation on the view after the second ends.
            fillAfter = true
            interpolator = AccelerateInterpolator()
        }

        binding.rotateButton.startAnimation(rotation)

        // 动画结束后更新文字
        rotation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.hintText.text = StringDecoder.decode("")
                // indices.random() picks uniformly among the eight quotes, so the same quote can
                // repeat on consecutive flips.
                binding.quoteText.text = quotes[quotes.indices.random()]
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })

        rotateAnimation = rotation
    }

    companion object {
        /**
         * Built once when the companion is initialised and shared by every fragment instance.
         */
        val quotes: List<String> = listOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

}
