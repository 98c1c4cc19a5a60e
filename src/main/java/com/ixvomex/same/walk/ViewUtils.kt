package com.ixvomex.same.walk

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap
import kotlin.math.abs

object ViewUtils {
    private val lastClickTimes = WeakHashMap<View, Long>()

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun visible(view: View) = view.visible()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun gone(view: View) = view.gone()

    @JvmStatic
    fun invisible(view: View) = view.invisible()

    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun visibleOrGone(view: View, visible: Boolean) = view.setVisible(visible)

    @JvmStatic
    fun getLastClickTime(view: View): Long = lastClickTimes[view] ?: 0L

    @JvmStatic
    fun lastClickTime(view: View): Long = getLastClickTime(view)

    @JvmStatic
    fun setLastClickTime(view: View, time: Long) {
        lastClickTimes[view] = time
    }

    @JvmStatic
    fun startAnim(view: View, @AnimRes animRes: Int): Animation =
        AnimationUtils.loadAnimation(view.context, animRes).also { view.startAnimation(it) }

    @JvmStatic
    fun startAnimation(view: View, @AnimRes animRes: Int): Animation = startAnim(view, animRes)

    @JvmStatic
    fun bindToLifecycle(animator: ValueAnimator, owner: LifecycleOwner) = AnimatorLifecycle.bind(animator, owner)

    @JvmStatic
    fun setupWindow(activity: Activity) = StatusBarHelper.apply(activity, false)

    /** Lets the user drag [view] around within its parent; a touch that doesn't move stays a click. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun enableDrag(view: View, activity: Activity) {
        val slop = ViewConfiguration.get(activity).scaledTouchSlop
        var downX = 0f
        var downY = 0f
        var dragging = false
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX - v.translationX
                    downY = event.rawY - v.translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.rawX - downX
                    val y = event.rawY - downY
                    if (dragging || abs(x - v.translationX) > slop || abs(y - v.translationY) > slop) {
                        dragging = true
                        v.translationX = x
                        v.translationY = y
                    }
                }
                MotionEvent.ACTION_UP -> if (!dragging) v.performClick()
            }
            true
        }
    }
}
