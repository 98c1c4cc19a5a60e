/*
 * Shows a prompt that sends the user to a notification settings screen and tracks each button
 * press with Analytics. On the open button it re-reads whether notifications are enabled, uses
 * DeviceInfo checks to choose one of three settings intents, and in the enabled case also starts
 * HWNotificationOpenActivity 500 ms later. onResume re-checks state when the user comes back,
 * using the resumed flag to tell the first resume from later ones. Dismissal through
 * dismissAllowingStateLoss reports the enabled state at that moment.
 */
package com.pelvivel.superpower.ui.dialog

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogNotificationSettingBinding
import com.pelvivel.superpower.ui.notify.HWNotificationOpenActivity
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.DeviceInfo
import com.ixvomex.same.walk.DialogRegistry
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.PlaybackController
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.show

class OpenNotificationDialog : BaseCommonDialog<DialogNotificationSettingBinding>() {

    /**
     * Stays false through the first onResume and becomes true at its end, so tvIgnore is shown
     * only on later resumes, and only on devices that take the else branch there.
     */
    private var resumed = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogNotificationSettingBinding =
        DialogNotificationSettingBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The body text is fixed by the enabled state at creation; onResume can later replace it.
        val enabled =
            NotificationManagerCompat.from(SuperPowerApplication.getInstance()).areNotificationsEnabled()
        if (enabled) {
            binding.tvContent.text = StringResolver.resolve("")
        } else {
            binding.tvContent.text= StringResolver.resolve("")
        }
        binding.tvIgnore.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        Analytics.track(StringResolver.resolve(""))

        binding.btnOpen.setOnClickListener {
            Analytics.track(StringResolver.resolve(""), null, StringResolver.resolve(""))

            // The state is read again at click time because the user may have changed it since the
            // dialog opened. When notifications are off, the device checks are skipped and system
            // settings always opens.
            if (!NotificationManagerCompat.from(SuperPowerApplication.getInstance())
                    .areNotificationsEnabled()
            ) {
                openSystemSettings()
            } else {
                // The checks run in order: either channel check wins over usesAppDetails, and if
                // none match it falls back to system settings.
                when {
                    DeviceInfo.usesChannelSettings() || DeviceInfo.usesChannelSettingsCompat() -> {
                        openNotificationSettings()
                    }

                    DeviceInfo.usesAppDetails() -> {
                        openAppDetailSettings()
                    }

                    else -> {
                        openSystemSettings()
                    }
                }

                // This is posted on the clicked view only in the enabled branch, so it runs after
                // one of the settings launches has been requested.
                it.postDelayed({
                    openHuaweiNotificationPage()
                }, 500)
            }
        }



        binding.btnClose.setOnClickListener {
            Analytics.track(StringResolver.resolve(""), null, StringResolver.resolve(""))
            dismiss()
        }
        binding.tvIgnore.setOnClickListener {
            Analytics.track(StringResolver.resolve(""), null, StringResolver.resolve(""))
            // Only the ignore path sets this flag; the close button dismisses without it.
            AppPrefs.instance.flag = true
            dismiss()
        }
    }

    fun openAppDetailSettings() {
        val action = StringResolver.resolve("")
        val intent = Intent(action)
        val uri = Uri.fromParts(StringResolver.resolve(""),
            StringResolver.resolve(""), null)
        // With NO_HISTORY, the settings activity is not kept in the back stack once the user
        // leaves it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.data = uri
        startActivity(intent)
    }

    fun openSystemSettings() {
        val action = StringResolver.resolve("")
        val intent = Intent(action)
        val data = StringResolver.resolve("")
        intent.putExtra(StringResolver.resolve(""), data)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    fun openNotificationSettings() {
        val action = StringResolver.resolve("")
        val intent = Intent(action)
        intent.putExtra(StringResolver.resolve(""),
            StringResolver.resolve(""))
        intent.putExtra(StringResolver.resolve(""),
            StringResolver.resolve(""))
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // On these devices, if DialogRegistry reports any dialog showing, this one dismisses
        // itself. Otherwise the text changes only when notifications are now on and is never
        // switched back when they are off.
        if (DeviceInfo.checksOnResume() || DeviceInfo.usesChannelSettings() || DeviceInfo.usesChannelSettingsCompat()) {
            if (DialogRegistry.instance.isAnyShowing()) {
                dismiss()
            } else {
                val notificationsEnabled =
                    NotificationManagerCompat.from(SuperPowerApplication.getInstance()).areNotificationsEnabled()
                if (notificationsEnabled) {
                    binding.tvContent.text = StringResolver.resolve("")
                }
            }
        } else {
            if (resumed)  binding.tvIgnore.show()
        }
        // This is set after the checks, so the first resume still sees false.
        resumed = true
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()

        val enabled =
            NotificationManagerCompat.from(SuperPowerApplication.getInstance()).areNotificationsEnabled()
        // The state is read after dismissal and sent as the string "true" or "false".
        EventTracker.report(StringResolver.resolve(""), enabled.toString(), PlaybackController.current())
    }

    companion object {
        fun newInstance(): OpenNotificationDialog = OpenNotificationDialog()

        /**
         * It starts from the application context rather than an activity, which is why
         * FLAG_ACTIVITY_NEW_TASK is required here.
         */
        private fun openHuaweiNotificationPage() {
            val intent = Intent(SuperPowerApplication.getInstance(), HWNotificationOpenActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            SuperPowerApplication.getInstance().startActivity(intent)
        }
    }
}
