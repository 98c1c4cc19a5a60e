/*
 * Shows a reward screen with a spinning image, a reward figure that changes twice a second, and a
 * countdown that closes the screen when it runs out. onCreate saves a timestamp and raises a
 * counter in WalkSettings, then builds the views. onResume starts or resumes the countdown and
 * onPause cancels it, and the limit field carries the seconds left across that pause. The close
 * and action buttons end the screen, while back does nothing.
 */
package com.elrivel.ttt.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.CountDown
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.Registry
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.WalkSettings
import com.ixvomex.same.walk.bindLifecycle
import com.ixvomex.same.walk.countDownFlow
import com.ixvomex.same.walk.gone
import com.ixvomex.same.walk.initStatusBar
import com.ixvomex.same.walk.startScaleAnim
import com.ixvomex.same.walk.visible
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivitySportRewardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.math.min

class SportRewardActivity : BaseActivity() {

    private val binding by lazy { ActivitySportRewardBinding.inflate(layoutInflater) }
    /**
     * Holds the running countdown collection so that onPause, or a later updateCountdown, can
     * cancel it before a new one starts.
     */
    private var job: Job? = null
    /**
     * Last remaining count seen on a tick, where 0 means no saved progress; it is reset to 0 when
     * the countdown reaches zero.
     */
    private var limit = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initStatusBar(binding.root)
        initViews()
        // Both settings change only when the activity is created, not on each resume.
        WalkSettings.setLongSetting5(System.currentTimeMillis())
        WalkSettings.setIntSetting6(WalkSettings.getIntSetting6() + 1)
        val simpleName = javaClass.simpleName
        Logger2.tag(StringDecoder.decode(""))
        val threadName = Thread.currentThread().name.toString()
        val message = StringDecoder.decode("")
        Logger2.log("" + threadName + "" + ("" + simpleName + StringDecoder.decode("") + message))
        Analytics.trackSingleEvent(StringDecoder.decode(""))
    }

    override fun onPause() {
        super.onPause()
        if (job?.isActive == true) {
            job?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume starts the countdown again, so onPause must cancel it to keep two from
        // running.
        updateCountdown()
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {}

    private fun initViews() {
        binding.tvReward.text = StringDecoder.decode("")
        binding.tvTip.text = StringDecoder.decode("")
        binding.tvCountdown.text = StringDecoder.decode("")

        binding.ivAnim.startScaleAnim(this)
        rotationAnimator.start()
        startRewardTextLoop()

        binding.btnClose.setOnClickListener {
            Analytics.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
            finish()
        }

        binding.btnAction.setOnClickListener {
            finishWithMessage(StringDecoder.decode(""))
            Analytics.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        }
    }

    private fun updateCountdown() {
        // The cast throws if the registry entry is missing or is not a CountDown.
        val time = (Registry.find(StringDecoder.decode("")) as CountDown).count
        // -1 means there is no countdown limit
        if (time == -1) {
            val simpleName = javaClass.simpleName
            Logger2.tag(StringDecoder.decode(""))
            val threadName = Thread.currentThread().name.toString()
            val message = StringDecoder.decode("")
            Logger2.log("" + threadName + "" + ("" + simpleName + StringDecoder.decode("") + message))
            binding.tvCountdown.gone()
            return
        }

        // Cancels any earlier countdown so that only one flow writes to tvCountdown.
        job?.takeIf { it.isActive }?.cancel()
        binding.tvCountdown.visible()

        // Resume from the remaining value saved on the last tick, if any
        val initialL = if (limit == 0) time else min(time, limit)
        val simpleName = javaClass.simpleName
        Logger2.tag(StringDecoder.decode(""))
        val threadName = Thread.currentThread().name.toString()
        val message = StringDecoder.decode("") + initialL
        Logger2.log("" + threadName + "" + ("" + simpleName + StringDecoder.decode("") + message))
        binding.tvCountdown.text = String.format(StringDecoder.decode(""), initialL)
        // Each emitted value of 0 or less clears limit and calls finishWithMessage; any other
        // value is saved as limit and shown.
        job = countDownFlow(initialL, 1000L)
            .onEach { remaining ->
                if (remaining <= 0) {
                    limit = 0
                    finishWithMessage(StringDecoder.decode(""))
                } else {
                    limit = remaining
                    binding.tvCountdown.text = String.format(StringDecoder.decode(""), remaining)
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)
    }

    private fun startRewardTextLoop() {
        // Tied to lifecycleScope, so it stops only when the activity is destroyed and keeps
        // updating while paused.
        lifecycleScope.launch {
            flow {
                while (true) {
                    emit(1)
                    delay(500L)
                }
            }.map {
                ((88..880).random() / 10F).toString()
            }.flowOn(Dispatchers.IO)
                .collect {
                    binding.tvReward.text = it
                }
        }
    }

    /**
     * Built on first access in initViews, it makes one full turn every 6000 ms (60 degrees a
     * second) and repeats without end.
     */
    private val rotationAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 6000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            bindLifecycle(this@SportRewardActivity)
            addUpdateListener { animator ->
                val rotation = animator.animatedValue as Float
                binding.ivRotate.rotation = rotation
            }
        }
    }
}
