package com.ixvomex.same.walk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A first-time guide over a screen: dims it, leaves a hole of [Shape] round the anchor view and puts a content view
 * beside the anchor at [Position], moved by the offset. Built with [Builder]; [show] lays it over a parent, [dismiss]
 * takes it away.
 */
class TipGuide private constructor(private val builder: Builder) {
    enum class Position { LEFT, TOP, RIGHT, BOTTOM }

    enum class Shape { CIRCULAR, RECTANGULAR }

    private var overlay: Overlay? = null

    fun show(parent: ViewGroup) {
        if (overlay != null) return
        val anchor = builder.anchor ?: return
        val parentLocation = IntArray(2).also { parent.getLocationInWindow(it) }
        val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
        val left = (anchorLocation[0] - parentLocation[0]).toFloat()
        val top = (anchorLocation[1] - parentLocation[1]).toFloat()
        val hole = RectF(left, top, left + anchor.width, top + anchor.height)
        overlay = Overlay(builder.context, hole, builder.shape, builder.radius.toFloat()).also { view ->
            builder.contentView?.let { content ->
                content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val x = when (builder.position) {
                    Position.LEFT -> hole.left - content.measuredWidth
                    Position.RIGHT -> hole.right
                    else -> hole.left
                }
                val y = when (builder.position) {
                    Position.TOP -> hole.top - content.measuredHeight
                    Position.BOTTOM -> hole.bottom
                    else -> hole.top
                }
                params.leftMargin = (x + builder.offsetX).toInt().coerceAtLeast(0)
                params.topMargin = (y + builder.offsetY).toInt().coerceAtLeast(0)
                view.addView(content, params)
            }
            parent.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    fun dismiss() {
        overlay?.let { (it.parent as? ViewGroup)?.removeView(it) }
        overlay = null
    }

    @SuppressLint("ViewConstructor", "ClickableViewAccessibility")
    private class Overlay(context: Context, private val hole: RectF, private val shape: Shape, private val radius: Float) :
        FrameLayout(context) {
        private val dim = Paint().apply { color = Color.parseColor("#99000000") }
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

        init {
            setWillNotDraw(false)
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            // The guide takes the touches meant for the screen below it
            setOnTouchListener { _, _ -> true }
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
            if (shape == Shape.CIRCULAR) {
                canvas.drawCircle(hole.centerX(), hole.centerY(), maxOf(hole.width(), hole.height()) / 2, clear)
            } else {
                canvas.drawRoundRect(hole, radius, radius, clear)
            }
        }
    }

    class Builder private constructor(internal val context: Context) {
        internal var anchor: View? = null
        internal var contentView: View? = null
        internal var position = Position.BOTTOM
        internal var shape = Shape.RECTANGULAR
        internal var offsetX = 0
        internal var offsetY = 0
        internal var radius = 0

        fun anchor(view: View) = apply { anchor = view }

        fun contentView(view: View) = apply { contentView = view }

        fun position(position: Position) = apply { this.position = position }

        fun shape(shape: Shape) = apply { this.shape = shape }

        fun offset(x: Int, y: Int) = apply { offsetX = x; offsetY = y }

        fun radius(radius: Int) = apply { this.radius = radius }

        fun build() = TipGuide(this)

        companion object {
            @JvmStatic
            fun context(context: Context) = Builder(context)
        }
    }
}
