package com.ixvomex.same.walk

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The health tool's settings prompt: opens this app's page in the system settings (permissions, notifications). */
class SettingDialog(context: Context) : AlertDialog(context) {
    init {
        setTitle(R.string.setting_dialog_title)
        setMessage(context.getString(R.string.setting_dialog_message))
        setButton(BUTTON_POSITIVE, context.getString(R.string.setting_dialog_open)) { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.setting_dialog_cancel)) { _, _ -> dismiss() }
    }
}
