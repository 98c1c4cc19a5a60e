package com.pelvivel.superpower.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Shows its lines one after another, a new one every few seconds, between [startScroll] and [stopScroll]. */
class MarqueeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var items: List<String> = emptyList()
    private var index = 0
    private var scrolling = false

    private val next = object : Runnable {
        override fun run() {
            if (items.isNotEmpty()) { // none yet: wait for setItems
                index = (index + 1) % items.size
                text = items[index]
            }
            postDelayed(this, INTERVAL)
        }
    }

    fun setItems(items: List<String>) {
        this.items = items.toList()
        index = 0
        text = this.items.firstOrNull().orEmpty()
    }

    fun startScroll() {
        if (scrolling) return
        scrolling = true
        postDelayed(next, INTERVAL)
    }

    fun stopScroll() {
        scrolling = false
        removeCallbacks(next)
    }

    override fun onDetachedFromWindow() {
        stopScroll()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val INTERVAL = 3000L
    }
}
