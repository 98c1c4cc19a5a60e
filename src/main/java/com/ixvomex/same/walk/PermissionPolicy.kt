package com.ixvomex.same.walk

import android.content.Context
import android.content.pm.ApplicationInfo
import android.provider.Settings

/**
 * Whether the app may open its pages over other apps: denied while "display over other apps" is off; a system or
 * persistent app holds that right for good.
 */
class PermissionPolicy private constructor(private val context: Context) {
    fun isDenied() = !Settings.canDrawOverlays(context)

    fun isPermanent() = context.applicationInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_PERSISTENT) != 0

    companion object {
        fun forContext(context: Context) = PermissionPolicy(context)
    }
}
