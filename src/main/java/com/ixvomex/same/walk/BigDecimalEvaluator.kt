package com.ixvomex.same.walk

import android.animation.TypeEvaluator
import java.math.BigDecimal

/** Animates a BigDecimal linearly from start to end. */
class BigDecimalEvaluator : TypeEvaluator<BigDecimal> {
    override fun evaluate(fraction: Float, startValue: BigDecimal, endValue: BigDecimal): BigDecimal =
        startValue + (endValue - startValue) * BigDecimal(fraction.toDouble())
}
