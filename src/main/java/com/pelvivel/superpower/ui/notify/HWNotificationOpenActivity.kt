/*
 * Shows a full-width panel anchored to the bottom of the screen, plays its animation, then closes
 * itself. The binding is built lazily through BindingInflater on first access in onCreate, then
 * cast to ActivityNotificationSetBinding. The screen finishes when the animation ends or as soon
 * as it is paused, and each finish uses the exit animation.
 */
package com.pelvivel.superpower.ui.notify

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.pelvivel.superpower.databinding.ActivityNotificationSetBinding
import com.ixvomex.same.walk.R

class HWNotificationOpenActivity : Activity() {

  /**
   * Passing the BindingInflater object to lazy means inflation runs at most once, on the first
   * read of binding.
   */
  private val bindingLazy = lazy(BindingInflater(this))
  private val binding: ActivityNotificationSetBinding
    get() = bindingLazy.value as ActivityNotificationSetBinding

  override fun finish() {
    super.finish()
    overridePendingTransition(0, R.anim.notification_exit)

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    window.decorView.setBackgroundColor(resources.getColor(R.color.notification_background))
    window.attributes.gravity = Gravity.BOTTOM
    window.attributes.width = WindowManager.LayoutParams.MATCH_PARENT
    binding.animationView.apply {
      // One repeat after the first play, so onAnimationEnd fires only after the animation has run
      // twice.
      repeatCount = 1
      addAnimatorListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator?) {
        }

        override fun onAnimationEnd(animation: Animator?) {
          finish()
        }

        override fun onAnimationCancel(animation: Animator?) {
        }

        override fun onAnimationStart(animation: Animator?) {
        }
      })
    }
  }

  override fun onPause() {
    super.onPause()
    // Leaving the screen closes it rather than keeping it to return to.
    finish()
  }
}
