package com.ixvomex.same.walk

import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * The step permission once it was denied repeatedly: Android no longer asks, so the request goes through this
 * app's page in the system settings.
 */
object SportPermissionHelper {
    fun request() {
        val context = AppContextHolder.appContext()
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
