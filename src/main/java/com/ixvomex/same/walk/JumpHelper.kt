package com.ixvomex.same.walk

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.ad.FLAdLoader

/** Jumps straight into an ad that is already loaded, so the screen need not load one. */
object JumpHelper {
    /**
     * Shows the ready interstitial at once; [onDone] runs when it is over. False when no ad is ready (or there is no
     * screen for it): the caller then loads one itself.
     */
    fun tryJump(activity: Activity?, onDone: (() -> Unit)?): Boolean {
        if (activity == null || activity.isFinishing || !FLAdLoader.isAdReady(UNIT)) {
            return false
        }
        FLAdLoader.showInterstitial(activity, UNIT, object : AdListener() {
            override fun onAdClosed() {
                onDone?.invoke()
            }

            override fun onAdShowFailed(status: ResultStatus?) {
                onDone?.invoke()
            }
        })
        return true
    }

    /** The red packet's pulse while [owner] is resumed. */
    fun startViewAnimation(view: View, owner: LifecycleOwner) = view.startScaleAnim(owner)

    private val UNIT = StringDecoder.decode("")
}
