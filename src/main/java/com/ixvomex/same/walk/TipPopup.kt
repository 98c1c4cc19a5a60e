package com.ixvomex.same.walk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A first-time tip over the screen: the screen is dimmed except a highlighted area over the anchor view, and the
 * tip's content stands beside it. It stays until [dismiss] (the content's own button calls it).
 */
class TipPopup private constructor(private val builder: Builder) {

    enum class Placement {
        /** The content's top-left corner at the highlight's bottom-left corner, moved by the offset. */
        LEFT_BOTTOM
    }

    enum class Shape { RECTANGULAR }

    private var overlay: Overlay? = null

    fun show(parent: ViewGroup) {
        val context = builder.context ?: parent.context
        val anchor = builder.anchor ?: return
        val content = builder.content ?: return
        dismiss()
        val parentPos = IntArray(2).also { parent.getLocationInWindow(it) }
        val anchorPos = IntArray(2).also { anchor.getLocationInWindow(it) }
        val left = anchorPos[0] - parentPos[0]
        val top = anchorPos[1] - parentPos[1]
        val highlight = Rect(left, top, left + anchor.width, top + (builder.height ?: anchor.height))
        val layer = Overlay(context, highlight)
        (content.parent as? ViewGroup)?.removeView(content)
        layer.addView(content, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = highlight.left + builder.offsetX
            topMargin = highlight.bottom + builder.offsetY
        })
        parent.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        overlay = layer
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    // Dims everything but the highlight and keeps touches from the screen below.
    private class Overlay(context: Context, private val highlight: Rect) : FrameLayout(context) {
        private val dim = Paint().apply { color = Color.argb(160, 0, 0, 0) }

        init {
            setWillNotDraw(false)
            isClickable = true
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val w = width.toFloat()
            val h = height.toFloat()
            canvas.drawRect(0f, 0f, w, highlight.top.toFloat(), dim)
            canvas.drawRect(0f, highlight.bottom.toFloat(), w, h, dim)
            canvas.drawRect(0f, highlight.top.toFloat(), highlight.left.toFloat(), highlight.bottom.toFloat(), dim)
            canvas.drawRect(highlight.right.toFloat(), highlight.top.toFloat(), w, highlight.bottom.toFloat(), dim)
        }
    }

    class Builder private constructor(internal val context: Context?) {
        internal var anchor: View? = null
        internal var content: View? = null
        internal var placement = Placement.LEFT_BOTTOM
        internal var shape = Shape.RECTANGULAR
        internal var offsetX = 0
        internal var offsetY = 0
        internal var height: Int? = null

        fun anchor(view: View) = apply { anchor = view }
        fun content(view: View) = apply { content = view }
        fun placement(placement: Placement) = apply { this.placement = placement }
        fun shape(shape: Shape) = apply { this.shape = shape }
        fun offset(x: Int, y: Int) = apply { offsetX = x; offsetY = y }

        /** The highlight's height (the anchor's own height by default). */
        fun height(height: Int) = apply { this.height = height }
        fun build() = TipPopup(this)

        companion object {
            fun create(context: Context?) = Builder(context)
        }
    }
}
