package com.ixvomex.same.walk

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment

fun Activity.setupStatusBar(darkFont: Boolean) = StatusBarHelper.apply(this, darkFont)

fun Fragment.applyStatusBar(darkFont: Boolean) = StatusBarHelper.apply(this, darkFont)

/** Transparent system bars, with [root] padded clear of them. */
fun Activity.setupSystemBars(root: View) {
    StatusBarHelper.apply(this, false)
    StatusBarHelper.padForSystemBars(root)
}

fun Activity.initStatusBar(root: View) = setupSystemBars(root)

fun Activity.setupEdgeToEdge(root: View) = setupSystemBars(root)
