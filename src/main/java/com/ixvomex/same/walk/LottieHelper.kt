package com.ixvomex.same.walk

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView

/** Ties a Lottie animation to a lifecycle: paused with it, resumed with it if it was running, cancelled when it is destroyed. */
object LottieHelper {
    @JvmStatic
    fun bindLifecycle(view: LottieAnimationView, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var pausedRunning = false

            override fun onPause(owner: LifecycleOwner) {
                pausedRunning = view.isAnimating
                if (pausedRunning) view.pauseAnimation()
            }

            override fun onResume(owner: LifecycleOwner) {
                if (pausedRunning) {
                    pausedRunning = false
                    view.resumeAnimation()
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                view.cancelAnimation()
                owner.lifecycle.removeObserver(this)
            }
        })
    }
}
