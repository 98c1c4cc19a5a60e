package com.pelvivel.superpower.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * An amount between a prefix and its unit. Its text is the amount alone, so that it reads back as a number; the prefix
 * and the unit are drawn before and after it, in the room kept at the start and the end of the view.
 */
class AmountTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private var unit: String = ""
    private val basePaddingEnd = paddingEnd
    private var prefix: String = ""
    private val basePaddingStart = paddingStart

    fun setPrefix(prefix: String) {
        this.prefix = prefix
        setPaddingRelative(basePaddingStart + paint.measureText(prefix).toInt(), paddingTop, paddingEnd, paddingBottom)
        invalidate()
    }

    fun setUnitText(unit: String) {
        this.unit = unit
        setPaddingRelative(paddingStart, paddingTop, basePaddingEnd + paint.measureText(unit).toInt(), paddingBottom)
        invalidate()
    }

    fun setAmountText(amount: String) {
        text = amount
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if ((unit.isEmpty() && prefix.isEmpty()) || layout == null) return
        paint.color = currentTextColor
        val x = totalPaddingLeft + layout.getLineRight(0)
        val y = totalPaddingTop + layout.getLineBaseline(0).toFloat()
        canvas.drawText(unit, x, y, paint)
        canvas.drawText(prefix, totalPaddingLeft + layout.getLineLeft(0) - paint.measureText(prefix), y, paint)
    }
}
