/*
 * Ties a ValueAnimator to a LifecycleOwner: the animation is resumed on resume, paused on pause,
 * and cancelled on destroy, where the observer also unregisters itself.
 */
package com.pelvivel.nnn.common

import android.animation.ValueAnimator

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatorLCO : DefaultLifecycleObserver {

    /**
     * This must be assigned before the owner's resume, pause or destroy callback runs, or the
     * lateinit access throws.
     */
    lateinit var animator : ValueAnimator

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        animator.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        animator.pause()
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        animator.cancel()
        owner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

}
