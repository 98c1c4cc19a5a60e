package com.pelvivel.superpower.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.Lifecycle
import com.elrivel.ttt.common.AnimatorLCO

/**
 * Makes a view beat like a heart (it grows by a tenth and back, again and again) while [lifecycle] is resumed: paused
 * with it, cancelled when it is destroyed. [start], [startAnimation] and [attachTo] start the beat on a view.
 */
class HeartBeatAnimatorUtils(private val lifecycle: Lifecycle) {
    private var animator: ObjectAnimator? = null

    fun start(view: View) {
        stop()
        animator = ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f)
        ).apply {
            duration = 800L
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            lifecycle.addObserver(AnimatorLCO(this))
            start()
        }
    }

    fun startAnimation(view: View) = start(view)

    fun attachTo(view: View) = start(view)

    fun stop() {
        animator?.cancel()
        animator = null
    }
}
