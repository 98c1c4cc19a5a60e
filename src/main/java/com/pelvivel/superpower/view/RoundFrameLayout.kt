package com.pelvivel.superpower.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

/** A frame with rounded corners (a sixth of its smaller side); its [delegate] colours the rounded background. */
class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val background = GradientDrawable()

    val delegate = Delegate()

    init {
        setBackground(background)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        background.cornerRadius = minOf(w, h) / 6f
    }

    inner class Delegate {
        fun setBackgroundColor(color: Int) = background.setColor(color)
    }
}
