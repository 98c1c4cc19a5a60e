package com.ixvomex.same.walk

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import androidx.annotation.IdRes
import androidx.core.view.WindowCompat

/**
 * System-bar settings for one activity, set up step by step and applied by [init]:
 * `ScreenUtils.with(activity).transparentStatusBar().statusBarDarkFont(true).init()`.
 */
class ScreenUtils private constructor(activity: Activity) {
    /** Weak, as the value of [instances] must not keep its key, the activity, alive. */
    private val activityRef = java.lang.ref.WeakReference(activity)
    private var transparentStatusBar = false
    private var transparentNavigationBar = false
    private var darkFont = false
    private var darkNavigationIcons = false
    @IdRes
    private var statusBarViewId = 0

    fun transparentStatusBar() = apply { transparentStatusBar = true }

    fun transparentNavigationBar() = apply { transparentNavigationBar = true }

    fun statusBarDarkFont(dark: Boolean) = apply { darkFont = dark }

    fun navigationBarDarkIcon(dark: Boolean) = apply { darkNavigationIcons = dark }

    /** A view in the layout that stands in for the status bar: [init] gives it the bar's height. */
    fun statusBarView(@IdRes viewId: Int) = apply { statusBarViewId = viewId }

    fun init() {
        val activity = activityRef.get() ?: return
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, !transparentStatusBar && !transparentNavigationBar)
        if (transparentStatusBar) window.statusBarColor = Color.TRANSPARENT
        if (transparentNavigationBar) window.navigationBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = darkFont
            isAppearanceLightNavigationBars = darkNavigationIcons
        }
        if (statusBarViewId != 0) {
            activity.findViewById<android.view.View>(statusBarViewId)?.let {
                it.layoutParams = it.layoutParams.apply { height = getStatusBarHeight(activity) }
            }
        }
    }

    /** Forgets the settings made for the activity. */
    fun destroy() {
        instances.remove(activityRef.get())
    }

    companion object {
        private val instances = java.util.WeakHashMap<Activity, ScreenUtils>()

        @JvmStatic
        fun with(activity: Activity): ScreenUtils = instances.getOrPut(activity) { ScreenUtils(activity) }

        @JvmStatic
        fun setup(activity: Activity, darkFont: Boolean) = StatusBarHelper.apply(activity, darkFont)

        @SuppressLint("DiscouragedApi", "InternalInsetResource")
        private fun systemDimen(context: Context, name: String): Int {
            val id = context.resources.getIdentifier(name, "dimen", "android")
            return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        }

        @JvmStatic
        fun getStatusBarHeight(context: Context) = systemDimen(context, "status_bar_height")

        @JvmStatic
        fun statusBarHeight(context: Context) = getStatusBarHeight(context)

        @JvmStatic
        fun getNavigationBarHeight(context: Context) = systemDimen(context, "navigation_bar_height")
    }
}
