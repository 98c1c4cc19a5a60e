/*
 * Helpers that read string resources through the application instance, divide numbers to a fixed
 * scale with BigDecimal, format two-place ratios and show toasts. The Async toast functions post
 * their work to the main-thread executor from AppExecutors, while showNativeToast shows its toast
 * directly on the calling thread.
 */
@file:JvmName("ToastKt")

package com.ixvomex.same.walk

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.pelvivel.superpower.app.SuperPowerApplication
import java.math.BigDecimal
import java.math.RoundingMode

fun getString2(@StringRes resId: Int) : String = SuperPowerApplication.getInstance().getString(resId)

/**
 * The distinct JVM name keeps this extension from clashing with the top-level getString2(Int),
 * which has the same JVM signature.
 */
@JvmName("getString2Of")
fun Int.getString2() = getString2(this)

fun getFormattedString(@StringRes resId: Int, vararg formatArgs: Any) : String = SuperPowerApplication.getInstance().getString(resId, *formatArgs)

fun getText(@StringRes resId: Int) : String = SuperPowerApplication.getInstance().getString(resId)

fun getFormattedText(@StringRes resId: Int, vararg formatArgs: Any) : String = SuperPowerApplication.getInstance().getString(resId, *formatArgs)

@JvmOverloads
fun divideToString(value: Long, value2: Long, newScale: Int, roundMode: Int): String = divide(BigDecimal.valueOf(value), BigDecimal.valueOf(value2), newScale, roundMode).toString()

/**
 * Divides to exactly newScale decimals; roundMode is a BigDecimal int constant converted to
 * RoundingMode, so an unknown value throws IllegalArgumentException, and a zero divisor throws
 * ArithmeticException.
 */
@JvmOverloads
fun divide(
    value: BigDecimal,
    value2: BigDecimal,
    newScale: Int,
    roundMode: Int
): BigDecimal = value.divide(value2, newScale, RoundingMode.valueOf(roundMode))

/**
 * Divides to two decimals, rounded down, so 1 and 3 give 0.33; it then splits the text on a
 * decoded separator and appends a decoded suffix when there is no second part or that part has one
 * character.
 */
fun formatRatio(value: Long, value2: Long) : String {
    val ret = divideToString(value, value2, 2, BigDecimal.ROUND_DOWN)
    val parts = ret.split(StringDecoder.decode(""))
    if (parts.size < 2) {
        return ret + StringDecoder.decode("")
    } else {
        val lastPart = parts[1]
        return if (lastPart.length == 1) {
            ret + StringDecoder.decode("")
        } else ret
    }
}

@JvmName("formatRatioOf")
fun Long.formatRatio(value2: Long) = formatRatio(this, value2)

/**
 * Takes the same steps as formatRatio.
 */
fun formatRatioSimple(value: Long, value2: Long) : String {
    val ret = divideToString(value, value2, 2, BigDecimal.ROUND_DOWN)
    val parts = ret.split(StringDecoder.decode(""))
    if (parts.size < 2) {
        return ret + StringDecoder.decode("")
    } else {
        val lastPart = parts[1]
        return if (lastPart.length == 1) {
            ret + StringDecoder.decode("")
        } else ret
    }
}

@JvmOverloads
fun showToastAsync(text: CharSequence, duration: Int = Toast.LENGTH_LONG) = AppExecutors.mainThread().execute {
    showCenteredToast(text, duration)
}

/**
 * Centers the toast in the window instead of using the default position.
 */
private fun showCenteredToast(text: CharSequence, duration: Int) {
    val toast = CompatToast.create(SuperPowerApplication.getInstance(), text, duration)
    toast.setGravity(Gravity.CENTER, 0, 0)
    toast.show()
}

@JvmOverloads
fun showResToastAsync(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) = AppExecutors.mainThread().execute {
    showResToast(resId, duration)
}

@JvmOverloads
fun showTextToastAsync(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) = AppExecutors.mainThread().execute {
    showSimpleToast(text, duration)
}

private fun showSimpleToast(text: CharSequence, duration: Int) {
    SafeToast.makeText(SuperPowerApplication.getInstance(), text, duration).show()
}

private fun showResToast(@StringRes resId: Int, duration: Int) {
    SafeToast.makeText(SuperPowerApplication.getInstance(), resId, duration).show()
}

/**
 * Not posted to the main thread, so the caller must be on a thread that can show a toast.
 */
fun showNativeToast(text: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(SuperPowerApplication.getInstance(), text, duration).show()
}
