package com.ixvomex.same.walk

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.showToast(text: CharSequence) = ToastHelper.showToast(this, text)

fun Context.showToast(@StringRes resId: Int) = ToastHelper.showToast(this, resId)

fun Fragment.showToast(text: CharSequence) {
    context?.showToast(text)
}
