/*
 * Text view that shows a numeric amount, counting to a target with a one-second BigDecimal
 * animation and formatting each frame with a DecimalFormat. The pattern comes from the styleable
 * attribute, from setDecimalPattern, or otherwise from a default supplied by StringDecoder.
 * setAmount and animateNumber drop empty or unchanged input and pass the rest to animateText. When
 * parsing fails, animateText shows the target formatted without animation, or as raw text.
 */
package com.pelvivel.superpower.view

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.pelvivel.superpower.R
import com.ixvomex.same.walk.BigDecimalEvaluator
import com.ixvomex.same.walk.StringDecoder
import java.math.BigDecimal
import java.text.DecimalFormat

class RunningTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    /**
     * Last value accepted by setAmount; repeating the same value starts no new animation.
     */
    private var lastText: String? = null
    private var decimalFormat: DecimalFormat = DecimalFormat(StringDecoder.decode(""))
    private val threshold: Float = 0.01f
    private val animationDuration: Int = 1000

    init {
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RunningTextView)
            // Index 0 is the first attribute of the RunningTextView styleable; an absent or empty
            // value keeps the default pattern.
            val decimalPattern = typedArray.getString(0)
            if (!TextUtils.isEmpty(decimalPattern)) {
                decimalFormat = DecimalFormat(decimalPattern)
            }
            typedArray.recycle()
        }
    }

    fun animateText(from: String, to: String) {
        // A value that is not a number, such as "abc", jumps to the catch, which tries to format
        // the target and otherwise shows it raw.
        try {
            val start = BigDecimal(from)
            val end = BigDecimal(to)
            // A target below 0.01, such as 0.005, is set at once instead of being animated.
            if (end.toFloat() < threshold) {
                this.text = decimalFormat.format(to.toDouble())
            } else {
                ValueAnimator.ofObject(BigDecimalEvaluator(), start, end).run {
                    duration = animationDuration.toLong()
                    addUpdateListener {
                        val value = it.animatedValue as BigDecimal
                        // Each frame goes through a Double before formatting, so digits beyond
                        // double precision are not shown.
                        text = decimalFormat.format(value.toString().toDouble())
                    }
                    this.start()
                }
            }
        } catch (e: Exception) {
            try {
                this.text = decimalFormat.format(to.toDouble())
            } catch (e: Exception) {
                this.text = to
            }
        }
    }

    fun setAmount(text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        if (!TextUtils.equals(lastText, text)) {
            // A changed value always animates from the decoded start value, not from the previous
            // lastText.
            animateText(StringDecoder.decode(""), text)
            lastText = text
        }
    }

    fun setDecimalPattern(decimalPattern: String) {
        if (!TextUtils.isEmpty(decimalPattern)) {
            decimalFormat = DecimalFormat(decimalPattern)
        }
    }

    fun setProgressText(from: String, to: String) = animateNumber(from, to)

    /**
     * Returns early when the target is empty or equals from; an empty from is replaced by the
     * decoded default start.
     */
    fun animateNumber(from: String, to: String) {
        if (TextUtils.isEmpty(to)) {
            return
        }
        if (TextUtils.equals(from, to)) {
            return
        }
        var fromStr = from
        if (TextUtils.isEmpty(from)) {
            fromStr = StringDecoder.decode("")
        }
        animateText(fromStr, to)
    }
}
