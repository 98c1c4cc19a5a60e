package com.ixvomex.same.walk

import android.app.Activity
import androidx.fragment.app.Fragment

object StatusBarUtils {
    @JvmStatic
    fun apply(activity: Activity, darkFont: Boolean) = StatusBarHelper.apply(activity, darkFont)

    @JvmStatic
    fun setStatusBar(activity: Activity, darkFont: Boolean, darkNavigation: Boolean) =
        StatusBarHelper.apply(activity, darkFont, darkNavigation)

    @JvmStatic
    fun initActivityStatusBar(activity: Activity, darkFont: Boolean) = StatusBarHelper.apply(activity, darkFont)

    @JvmStatic
    fun initFragmentStatusBar(fragment: Fragment, darkFont: Boolean) = StatusBarHelper.apply(fragment, darkFont)

    @JvmStatic
    fun setupActivity(activity: Activity) = StatusBarHelper.apply(activity, true)

    @JvmStatic
    fun setupFragment(fragment: Fragment, darkFont: Boolean) = StatusBarHelper.apply(fragment, darkFont)
}
