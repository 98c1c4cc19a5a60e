package com.ixvomex.same.walk

import android.app.Activity
import android.graphics.Color
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment

/**
 * Edge-to-edge screens: the content runs under a transparent status bar, whose icons are dark ([darkFont]) on a light
 * page; the screens make room for the bar themselves, or through [padForSystemBars].
 */
object StatusBarHelper {
    @JvmStatic
    @JvmOverloads
    fun apply(activity: Activity, darkFont: Boolean, darkNavigation: Boolean = false) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(window, window.decorView).apply {
            isAppearanceLightStatusBars = darkFont
            isAppearanceLightNavigationBars = darkNavigation
        }
    }

    @JvmStatic
    @JvmOverloads
    fun apply(fragment: Fragment, darkFont: Boolean, darkNavigation: Boolean = false) {
        fragment.activity?.let { apply(it, darkFont, darkNavigation) }
    }

    @JvmStatic
    @JvmOverloads
    fun applyStatusBar(activity: Activity, darkFont: Boolean = true) = apply(activity, darkFont)

    @JvmStatic
    @JvmOverloads
    fun applyStatusBar(fragment: Fragment, darkFont: Boolean = true) = apply(fragment, darkFont)

    @JvmStatic
    fun applyTo(fragment: Fragment) = apply(fragment, true)

    @JvmStatic
    fun initStatusBar(fragment: Fragment) = apply(fragment, true)

    @JvmStatic
    fun setup(fragment: Fragment, darkFont: Boolean) = apply(fragment, darkFont)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, darkFont: Boolean, darkNavigation: Boolean) =
        apply(activity, darkFont, darkNavigation)

    @JvmStatic
    fun setStatusBarStyle(fragment: Fragment, darkFont: Boolean, darkNavigation: Boolean) =
        apply(fragment, darkFont, darkNavigation)

    @JvmStatic
    fun setTransparent(activity: Activity, darkFont: Boolean) = apply(activity, darkFont)

    /** Pads [root] by the system bars' insets, so that its content stays clear of them. */
    @JvmStatic
    fun padForSystemBars(root: View) {
        val start = root.paddingTop
        val bottom = root.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = start + bars.top, bottom = bottom + bars.bottom)
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }
}
