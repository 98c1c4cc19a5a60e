package com.ixvomex.same.walk

import android.app.Activity

object SystemBarUtils {
    @JvmStatic
    fun setupSystemBars(activity: Activity) = StatusBarHelper.apply(activity, false)
}
