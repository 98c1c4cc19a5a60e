/*
 * Top-level helpers that read colors, drawables and dimensions through the application instance
 * and convert between pixel, dp and sp units by adding 0.5 before truncating. They also format
 * timestamps at a zero UTC offset and call p or r on vX.c() only when isCached shows the call is
 * needed.
 */
@file:JvmName("ResUtilKt")

package com.ixvomex.same.walk

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.pelvivel.superpower.app.SuperPowerApplication

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.SimpleTimeZone

// Evaluated once when this file's class is loaded.
private val loadedStrings = arrayOf(ls.a(""), ls.a(""), ls.a(""), ls.a(""), ls.a(""), ls.a(""), ls.a(""), ls.a(""))

fun getColorById(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(SuperPowerApplication.getInstance(), colorId)
}

fun dimenResToPx(@DimenRes dimenId: Int): Int {
    val px = SuperPowerApplication.getInstance().resources.getDimension(dimenId)
    // Returns dp, not pixels: for example, 48f px at density 2.0 gives 24.
    return pxToDp(px).toInt() //px转dp
}

fun getDimension(@DimenRes dimenId: Int): Int = dimenResToPx(dimenId)

fun dimenResToSp(@DimenRes dimenId: Int): Int {
    val px = SuperPowerApplication.getInstance().resources.getDimension(dimenId)
    return pxToSp(px).toInt() //px转sp
}

/**
 * With density 2.75, 10 dp becomes 27.5 + 0.5 = 28; adding the half rounds positive results to the
 * nearest whole number.
 */
fun dpToPxFloat(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun formatUtcDate(timestamp: Long, pattern: String): String {
    val sdf = SimpleDateFormat(pattern, Locale.CHINA)
    // A zero raw offset makes the output UTC whatever the device zone, and a new formatter on each
    // call means no formatter is shared between threads.
    val tz = SimpleTimeZone(0, ls.a(""))
    sdf.timeZone = tz
    return sdf.format(timestamp)
}

fun getDrawableById(@DrawableRes id: Int): Drawable? {
    return SuperPowerApplication.getInstance().getDrawable(id)
}

fun isCached(subscriber: Any) = vX.c().j(subscriber)

fun pxToDp(px: Float): Int {
    val density = Resources.getSystem().displayMetrics.density
    return (px / density + 0.5f).toInt()
}

fun pxToSp(px: Float): Int {
    val density = Resources.getSystem().displayMetrics.scaledDensity
    return (px / density + 0.5f).toInt()
}

fun cacheObject(subscriber: Any) {
    if (!isCached(subscriber)) {
        vX.c().p(subscriber)
    }
}

fun releaseObject(subscriber: Any) {
    if (isCached(subscriber)) {
        vX.c().r(subscriber)
    }
}
