package com.ixvomex.same.walk

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.util.Calendar

/**
 * The new-user cash reminders: a notification with a title, posted now ([showImmediately]) or by a repeating alarm
 * from a time of day on ([scheduleAt]); an alarm for the same time of day replaces the one before, and [cancel] takes
 * back the one for an hour. The alarms reach [Receiver], which the manifest declares.
 */
object NotificationScheduler {
    private const val CHANNEL_ID = "new_user_cash"
    private const val EXTRA_TITLE = "title"

    fun scheduleAt(context: Context, title: String, triggerAtMillis: Long, intervalMillis: Long) {
        var first = triggerAtMillis
        while (first <= System.currentTimeMillis()) first += intervalMillis
        val intent = Intent(context, Receiver::class.java).putExtra(EXTRA_TITLE, title)
        val operation = PendingIntent.getBroadcast(
            context, minuteOfDay(triggerAtMillis), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, first, intervalMillis, operation)
    }

    fun cancel(context: Context, hourOfDay: Int) {
        val operation = PendingIntent.getBroadcast(
            context, hourOfDay * 60, Intent(context, Receiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(operation)
    }

    fun showImmediately(context: Context, title: String) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        try {
            NotificationManagerCompat.from(context).notify(title.hashCode(), notification)
        } catch (e: SecurityException) {
            // Notifications are not allowed
        }
    }

    private fun minuteOfDay(millis: Long): Int =
        Calendar.getInstance().apply { timeInMillis = millis }.let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    class Receiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            showImmediately(context, intent.getStringExtra(EXTRA_TITLE).orEmpty())
        }
    }
}
