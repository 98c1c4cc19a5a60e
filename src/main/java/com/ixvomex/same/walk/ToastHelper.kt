package com.ixvomex.same.walk

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

object ToastHelper {
    @JvmStatic
    fun show(context: Context, text: CharSequence, duration: Int) = SafeToast.makeText(context, text, duration).show()

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) = show(context, text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showToast(context: Context, @StringRes resId: Int) = SafeToast.makeText(context, resId, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showToastText(context: Context, text: CharSequence) = showToast(context, text)

    @JvmStatic
    fun getScreenWidth(context: Context) = ScreenUtil.getScreenWidth(context)

    @JvmStatic
    fun getScreenHeight(context: Context) = ScreenUtil.getScreenHeight(context)
}
