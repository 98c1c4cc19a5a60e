package com.elrivel.ttt.common

import android.animation.ValueAnimator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class AnimatorLCO(private val animator: ValueAnimator) : DefaultLifecycleObserver {
	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)
		animator.resume()
	}

	override fun onPause(owner: LifecycleOwner) {
		animator.pause()
		super.onPause(owner)
	}

	override fun onDestroy(owner: LifecycleOwner) {
		animator.cancel()
		owner.lifecycle.removeObserver(this)
		super.onDestroy(owner)
	}

}
