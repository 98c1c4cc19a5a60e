package com.ixvomex.same.walk

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import java.util.Calendar
import java.util.TimeZone

/** A day of the calendar; [month] counts from 0, as [Calendar.MONTH] does. */
class CalendarDate(private val year: Int, private val month: Int, private val day: Int) {
    fun year() = year

    fun month() = month

    fun day() = day
}

/**
 * Puts reminders into the device's calendar through the calendar provider: the days to remind of ([dates], the seven
 * days from tomorrow) and events with an alert ([addEvent]), in the first visible calendar or, when the device has
 * none, in a local calendar of the app's own. An event already there (same title and start) is not added twice.
 */
object CalendarHelper {
    @JvmStatic
    fun get() = this

    @JvmStatic
    fun getInstance() = this

    val dates: List<CalendarDate>
        get() = (1..7).map { offset ->
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
            CalendarDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        }

    fun getReminderDates(): List<Triple<Int, Int, Int>> = dates.map { Triple(it.year(), it.month(), it.day()) }

    /** Adds an event from [start] to [end] with an alert [reminderMinutes] before it; false when it could not. */
    fun addEvent(context: Context?, title: String, description: String, start: Long, end: Long, reminderMinutes: Int): Boolean {
        context ?: return false
        return try {
            val resolver = context.contentResolver
            val calendarId = findCalendar(context) ?: createCalendar(context) ?: return false
            resolver.query(
                CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
                "${CalendarContract.Events.CALENDAR_ID} = ? AND ${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ?",
                arrayOf(calendarId.toString(), title, start.toString()), null
            )?.use { if (it.count > 0) return true }
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, end)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
            }
            val eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val reminder = ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri))
                put(CalendarContract.Reminders.MINUTES, reminderMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            }
            resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) != null
        } catch (e: SecurityException) {
            false
        }
    }

    fun addCalendarEvent(context: Context?, title: String, description: String, start: Long, end: Long, reminderMinutes: Int) =
        addEvent(context, title, description, start, end, reminderMinutes)

    private fun findCalendar(context: Context): Long? =
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.VISIBLE} = ?", arrayOf("1"), null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null }

    private fun createCalendar(context: Context): Long? {
        val account = context.packageName
        val uri: Uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        val name = context.applicationInfo.loadLabel(context.packageManager).toString()
        val calendar = ContentValues().apply {
            put(CalendarContract.Calendars.ACCOUNT_NAME, account)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.NAME, name)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, name)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, account)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
        }
        return context.contentResolver.insert(uri, calendar)?.let { ContentUris.parseId(it) }
    }
}

/** The check-in's name for [CalendarHelper]. */
typealias CalendarReminderHelper = CalendarHelper

/** The withdrawal dialog's name for [CalendarHelper]. */
typealias CalendarReminderManager = CalendarHelper
