package com.ixvomex.same.walk

import android.animation.ValueAnimator
import androidx.lifecycle.LifecycleOwner
import com.elrivel.ttt.common.AnimatorLCO

/** Ties an animator to a lifecycle: paused with it, resumed with it, cancelled when it is destroyed. */
object AnimatorLifecycle {
    @JvmStatic
    fun bind(animator: ValueAnimator, owner: LifecycleOwner) = owner.lifecycle.addObserver(AnimatorLCO(animator))
}
