package com.ixvomex.same.walk

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may remind the user: its notifications are allowed (the reminder settings page shows its options then). */
class ReminderConfig private constructor(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    companion object {
        fun of(context: Context) = ReminderConfig(context.applicationContext)
    }
}
