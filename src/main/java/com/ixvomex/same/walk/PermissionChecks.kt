package com.ixvomex.same.walk

import android.content.Context
import androidx.fragment.app.Fragment

/** Whether every one of a set of runtime permissions is held, and whether Android asks to explain them first. */
object PermissionChecks {
    fun isGranted(context: Context?, permissions: Array<String>) = PermissionUtils.hasPermissions(context, *permissions)

    fun shouldShowRationale(fragment: Fragment, permissions: Array<String>) =
        PermissionUtils.shouldShowRationaleForFragment(fragment, *permissions)
}

/** The settings page's question: are all these permissions held? */
object PermissionChecker {
    @JvmStatic
    fun hasAll(context: Context, permissions: Array<String>) = PermissionUtils.hasPermissions(context, *permissions)
}

/** Whether each of these permissions was asked for before: PermissionUtils records every set it requests. */
object PermissionChecker2 {
    @JvmStatic
    fun hasRequested(context: Context, permissions: Array<String>) =
        AppPrefs.getSelectedTags().toSet().containsAll(permissions.toList())
}
