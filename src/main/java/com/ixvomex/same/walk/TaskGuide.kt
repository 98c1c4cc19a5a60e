package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.ui.dialog.common.CommonTaskProgressDialog

/** The video task (watch a number of red-packet videos): whether videos are left, and its progress dialog. */
object TaskGuide {
    fun shouldShow(): Boolean {
        val total = AppPrefs.totalCount().takeIf { it >= 0 } ?: AppState.getInstance().total()
        return AppPrefs.currentCount() < total
    }

    fun show(activity: FragmentActivity?, source: String) {
        activity ?: return
        CommonTaskProgressDialog.newInstance().show(activity.supportFragmentManager, source + System.currentTimeMillis())
    }

    fun launch(activity: FragmentActivity?, source: String) = show(activity, source)
}

/** The home screen's name for [TaskGuide]. */
typealias TaskGuideLauncher = TaskGuide
