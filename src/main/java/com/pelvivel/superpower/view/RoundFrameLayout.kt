package com.pelvivel.superpower.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A FrameLayout drawn as a round tile; its [delegate] colours the tile (the sport timer's exercise tiles). */
class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val delegate = Delegate(this)

    class Delegate(private val view: View) {
        private val shape = GradientDrawable().apply { shape = GradientDrawable.OVAL }

        fun setBackgroundColor(color: Int) {
            shape.setColor(color)
            view.background = shape
        }
    }
}
