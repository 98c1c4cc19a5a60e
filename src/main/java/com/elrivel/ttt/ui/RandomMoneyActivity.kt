/*
 * A reward popup with a constantly rotating background, a draggable reward image and a countdown
 * text. setupViews fills the texts and starts the rotation animator, which is built lazily on
 * first use and bound to the activity lifecycle through ViewUtils. It also collects countdownFlow
 * in lifecycleScope, so collection stops when the activity is destroyed. Only the close button
 * finishes the screen, since back presses and image taps do nothing.
 */
package com.elrivel.ttt.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.countdownFlow
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityRandomMoneyBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class RandomMoneyActivity : BaseActivity() {

    private val binding by lazy { ActivityRandomMoneyBinding.inflate(layoutInflater) }
    /**
     * Goes from 0 to 360 degrees in 6000 ms, linearly and endlessly, so the background makes one
     * full turn every 6 seconds at constant speed.
     */
    private val rotationAnimator by lazy {
        ValueAnimator.ofFloat(0f, 360f).apply {
            duration = 6000
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            ViewUtils.bindToLifecycle(this, this@RandomMoneyActivity)
            addUpdateListener { animator ->
                val rotation = animator.animatedValue as Float
                binding.ivRotatingBackground.rotation = rotation
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        val simpleName = javaClass.simpleName
        Logger2.debug(StringDecoder.decode(""))
        val suffix = StringDecoder.decode("")
        Logger2.info("[${Thread.currentThread().name}][$simpleName${StringDecoder.decode("")}$suffix")
    }

    private fun setupViews() {
        binding.tvTitle.text = StringDecoder.decode("")
        binding.tvSubtitle.text = StringDecoder.decode("")
        binding.tvDescription.text = StringDecoder.decode("")
        binding.tvHint.text = StringDecoder.decode("")
        binding.tvCountdown.text = StringDecoder.decode("")

        ViewUtils.enableDrag(binding.ivReward, this)
        rotationAnimator.start()
        // Each value above 0 is formatted into the countdown text. Zero or negative values leave
        // the last shown text in place. flowOn(Dispatchers.Main) sets the dispatcher for the
        // upstream flow.
        countdownFlow(7, 1001L)
            .onEach { value ->
                if (value > 0) {
                    binding.tvCountdown.text = String.format(
                        StringDecoder.decode(""),
                        value
                    )
                }
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)

        binding.btnClose.setOnClickListener { onCloseClicked(it) }
        binding.ivReward.setOnClickListener { onImageClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onImageClicked(view: View) {
        // clicks on the image are consumed without action
    }

    override fun onBackPressed() {
        // back press is ignored
    }
}
