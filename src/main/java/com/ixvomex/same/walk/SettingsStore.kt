package com.ixvomex.same.walk

import android.app.AlarmManager

/** The new-user cash reminders: whether they are on, and how often they repeat (ms). */
object SettingsStore {
    var reminderEnabled: Boolean by Pref("", false)
    var reminderInterval: Long by Pref("", AlarmManager.INTERVAL_DAY)
}
