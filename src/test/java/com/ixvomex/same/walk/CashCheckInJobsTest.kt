package com.ixvomex.same.walk

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.BaseColumns
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import com.ixvomex.same.walk.StandInServer.Companion.waitFor
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.dialog.checkin.CheckInDialog
import com.pelvivel.superpower.ui.dialog.common.CheckInGetRedPacketDialog
import com.pelvivel.superpower.ui.dialog.common.CheckInGuideStartDialog
import com.pelvivel.superpower.ui.jred.NewUserCashActivity
import com.pelvivel.superpower.ui.jred.NewUserCashAdapter
import com.pelvivel.superpower.ui.jred.NewUserCashSelectActivity
import com.pelvivel.superpower.ui.main.fragment.HomeFragment
import java.time.Duration
import java.util.Calendar
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** J6 from Home's large red packet and the cash tasks' rules; J16 from CheckInDialog's factory. */
@RunWith(RobolectricTestRunner::class)
class CashCheckInJobsTest {
    @get:Rule val server = StandInServer()

    @After
    fun tearDown() {
        forgetWaitingMilestones()
        // The cash programme last sent by the server is process state: the next test starts without one, as a fresh process
        for ((name, none) in listOf("list" to emptyList<CashTaskGroup>(), "count" to 0)) {
            @Suppress("UNCHECKED_CAST")
            (CashTaskManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(CashTaskManager) as MutableStateFlow<Any>).value = none
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // see shownMainScreen
    fun theLargeRedPacketOpensThePlanPageWhoseChoiceOpensTheCashPageAndTheServerOpensThatManyDays() {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0).edit()
            .putBoolean("permissionGuideSkipped", true).commit() // past the permission guide (it stops on a hidden string)
        val main = shownMainScreen()
        val home = HomeFragment.createFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        home.requireView().findViewById<View>(R.id.clLargeRedPacket).performClick()
        // The large red packet's animation ends, and a new user is taken to the plan page
        val started = shadowOf(main)
        waitFor { idle(100); started.peekNextStartedActivity()?.component?.className == NewUserCashSelectActivity::class.java.name }
        val opening = started.nextStartedActivity
        val select = Robolectric.buildActivity(NewUserCashSelectActivity::class.java, opening).setup().get()
        select.binding.directSelectButton.performClick()
        idle(500)
        select.binding.option7Button.performClick()
        assertTrue(select.isFinishing)
        val next = shadowOf(select).nextStartedActivity
        assertEquals(NewUserCashActivity::class.java.name, next.component!!.className)

        // The plan chosen is opened on the server; the cash page's onCreate stops on a hidden string (README)
        waitFor { CashTaskManager.cashListState.value.map { it.day } == (1..7).toList() }
    }

    @Test
    fun aDaysTaskGoesFromLockedToOpenToDoneToClaimedAndTheClaimAddsItsCash() {
        val host = Robolectric.buildActivity(NewUserCashSelectActivity::class.java).setup().get()
        NewUserCashConfig.setSelectedOption(3)
        CashTaskManager.syncTasks()
        waitFor { CashTaskManager.cashListState.value.size == 3 }
        fun task(day: Int) = CashTaskManager.cashListState.value[day].list[0]
        fun click(day: Int) = TextView(host).let { NewUserCashAdapter.onItemClick(task(day), it.apply { tag = 0 }, day, it) }
        click(1)
        assertEquals(host.getString(R.string.ji), ShadowToast.getTextOfLatestToast())
        assertEquals(0, task(1).status)
        for (watched in 1..2) { // the first task of day 1 needs two reward ads
            assertEquals(1, task(0).status)
            click(0)
            waitFor { task(0).progress == watched }
        }
        assertEquals(2, task(0).status)
        click(0)
        waitFor { CashTaskManager.cashCountState.value == task(0).reward }
        assertEquals(3, task(0).status)
    }

    @Test
    fun checkingInWithTheRewardVideoRecordsTheDayAndItsRedPacketLeadsToCalendarReminders() {
        AppState.getInstance().setPrivacyAccepted(true)
        SuperPowerApplication.getInstance().initAfterAgreement()
        AdHelper.resetAdState()
        val screen = Robolectric.buildActivity(CNDCGJMainActivity::class.java).create().start().resume()
        val main = screen.get()
        val dialog = CheckInDialog.getOrCreate()
        dialog.show(main.supportFragmentManager, "checkin")
        waitFor { SuperPowerApplication.checkInInfo != null }
        assertEquals(0, AppState.getInstance().getCheckedDays(AppPrefs.getUserProfile().userId.toString()).size)
        dialog.requireView().findViewById<android.view.View>(R.id.actionButton).performClick()
        idle(5000)
        waitFor { main.supportFragmentManager.fragments.any { it is CheckInGetRedPacketDialog } }
        assertEquals(1, AppState.getInstance().getCheckedDays(AppPrefs.getUserProfile().userId.toString()).size)
        assertTrue(CheckInUtils.isVipUser())
        // The red packet hands on to the reminder guide, which puts the next seven days' 09:30 and 20:30 into the calendar
        val calendar = Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        idle(3500)
        val guide = main.supportFragmentManager.fragments.filterIsInstance<CheckInGuideStartDialog>().single()
        guide.requireView().findViewById<android.view.View>(R.id.tvCheckIn).performClick()
        val starts = calendar.rows("events").map { Calendar.getInstance().apply { timeInMillis = it.getAsLong(CalendarContract.Events.DTSTART) } }
        val days = CalendarHelper.get().dates.map { it.day() }
        assertEquals(days.flatMap { listOf("$it 9:30", "$it 20:30") },
            starts.map { "${it[Calendar.DAY_OF_MONTH]} ${it[Calendar.HOUR_OF_DAY]}:${it[Calendar.MINUTE]}" })
        assertEquals(14, calendar.rows("reminders").size)
        screen.pause().stop().destroy() // its dialogs stop: DialogRegistry counts none of them in later tests
    }
}

/** The device's calendar provider, which the host lacks: keeps the rows inserted and answers `column = ?` queries on them. */
class CalendarStandIn : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()

    fun rows(table: String): List<ContentValues> = tables[table].orEmpty()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val rows = tables.getOrPut(uri.lastPathSegment!!) { ArrayList() }
        rows += ContentValues(values).apply { put(BaseColumns._ID, rows.size + 1L) }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size.toLong())
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val columns = selection.orEmpty().split(" AND ").map { it.substringBefore(" =").trim() }
        val cursor = MatrixCursor(projection)
        rows(uri.lastPathSegment!!).filter { row -> columns.indices.all { row.getAsString(columns[it]) == args!![it] } }
            .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
}
