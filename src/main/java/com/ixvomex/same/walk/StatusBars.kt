package com.ixvomex.same.walk

import android.app.Activity

object StatusBars {
    @JvmStatic
    fun setup(activity: Activity) = StatusBarHelper.apply(activity, false)
}
