package com.ixvomex.same.walk

import android.Manifest
import android.os.Build

/**
 * One set of runtime permissions with the texts that explain it: a title, why the app needs it ([rationale]), and
 * what to do in the system settings once it was denied for good ([settingRationale]). HomeFragment reads a set
 * through the functions, the other screens through the properties.
 */
class PermissionRequest(
    val permissions: Array<String>,
    val title: String,
    val rationale: String,
    val settingRationale: String
) {
    fun permissions() = permissions
    fun title() = title
    fun description() = rationale
    fun requestMessage() = settingRationale
}

private fun permissionRequest(permissions: Array<String>, title: Int, rationale: Int, settingRationale: Int) =
    AppContextHolder.appContext().let {
        PermissionRequest(permissions, it.getString(title), it.getString(rationale), it.getString(settingRationale))
    }

/** Step counting: the step sensors need the physical-activity permission from Android 10 on. */
object StepPermissions {
    val request
        get() = permissionRequest(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(Manifest.permission.ACTIVITY_RECOGNITION) else arrayOf(),
            R.string.permission_step_title, R.string.permission_step_rationale, R.string.permission_step_setting
        )
    val config get() = request
}

/** The cash home's reminders of activities and rewards: notifications, a runtime permission from Android 13 on. */
object ActivityPermissions {
    val config
        get() = permissionRequest(
            notificationPermissions(),
            R.string.permission_notify_title, R.string.permission_activity_rationale, R.string.permission_notify_setting
        )
}

/** The health tool's step notification, asked for after the step permission. */
object RationalePermissions {
    val request
        get() = permissionRequest(
            notificationPermissions(),
            R.string.permission_notify_title, R.string.permission_step_notify_rationale, R.string.permission_notify_setting
        )
}

private fun notificationPermissions() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS) else arrayOf()

private fun storagePermissions() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
    else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)

/** The scanner's camera. */
object CameraPermission {
    val request
        get() = permissionRequest(
            arrayOf(Manifest.permission.CAMERA),
            R.string.permission_camera_title, R.string.permission_camera_rationale, R.string.permission_camera_setting
        )
}

/** The scanner's pictures from the gallery. */
object StoragePermission {
    val request
        get() = permissionRequest(
            storagePermissions(),
            R.string.permission_storage_title, R.string.permission_storage_rationale, R.string.permission_storage_setting
        )
}

/** Everything the scanner needs: the camera and the gallery's pictures. */
object ScanPermission {
    val request
        get() = permissionRequest(
            arrayOf(Manifest.permission.CAMERA) + storagePermissions(),
            R.string.permission_scan_title, R.string.permission_scan_rationale, R.string.permission_scan_setting
        )
}

/** The camera screen's permission set. */
object PermissionConfig {
    val camera get() = CameraPermission.request
}
