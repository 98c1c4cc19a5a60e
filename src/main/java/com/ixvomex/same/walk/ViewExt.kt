package com.ixvomex.same.walk

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.setVisible(visible: Boolean) = if (visible) show() else hide()

fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.visibleIf(condition: Boolean) = setVisible(condition)

var View.visible: Boolean
    @JvmName("isVisibleNow") get() = visibility == View.VISIBLE
    @JvmName("setVisibleNow") set(value) = setVisible(value)

/** A day that has been checked: its number is struck through. */
fun TextView.markChecked() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}

/** Reloads the view's image through Glide, tied to the activity's lifecycle. */
fun ImageView.loadImage(activity: Activity) {
    Glide.with(activity).load(drawable).into(this)
}

fun ValueAnimator.bindLifecycle(owner: LifecycleOwner) = AnimatorLifecycle.bind(this, owner)

fun Animator.doOnDestroy(owner: LifecycleOwner) = owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        cancel()
    }
})

/** A pulse (the view grows a tenth and back, again and again) that runs while [owner] is resumed. */
fun View.startScaleAnim(owner: LifecycleOwner) {
    ObjectAnimator.ofPropertyValuesHolder(
        this,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f),
    ).apply {
        duration = 1000L
        repeatCount = ValueAnimator.INFINITE
        bindLifecycle(owner)
        start()
    }
}

fun String.lastSlashIndex() = lastIndexOf('/')

fun Long.formatDateWithPattern(pattern: String): String = DateUtils.formatDateWithPattern(this, pattern)
