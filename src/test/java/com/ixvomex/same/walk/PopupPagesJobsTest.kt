package com.ixvomex.same.walk

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Switch
import android.widget.TextView
import com.elrivel.ttt.ui.AlipayRaffleAActivity
import com.elrivel.ttt.ui.AlipayRaffleBActivity
import com.elrivel.ttt.ui.EmergencyWithdrawalActivity
import com.elrivel.ttt.ui.LuckyRedPacketActivity
import com.elrivel.ttt.ui.NormalWithdrawalActivity
import com.elrivel.ttt.ui.NotifiRemindSettingActivity
import com.elrivel.ttt.ui.RandomMoneyActivity
import com.elrivel.ttt.ui.RealCoinWithdrawalActivity
import com.elrivel.ttt.ui.SportRewardActivity
import com.elrivel.ttt.ui.WifiNetActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The out-of-app pop-up pages (com.elrivel.ttt.ui), each started by its intent as the system would start it (nothing in
 * the app opens them): their buttons, the result handed to the app (BaseActivity.finishWithMessage -> Router), the
 * show counters kept in WalkSettings and the caps read from them, and the reminder settings.
 */
@RunWith(RobolectricTestRunner::class)
class PopupPagesJobsTest {
    @get:Rule
    val server = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> open(page: Class<T>, extras: Intent.() -> Unit = {}): T =
        Robolectric.buildActivity(page, Intent(app, page).apply(extras)).setup().get()

    private fun Activity.tap(id: String) = findViewById<View>(resources.getIdentifier(id, "id", packageName)).performClick()

    private fun Activity.text(id: String) = findViewById<TextView>(resources.getIdentifier(id, "id", packageName)).text.toString()

    /** The page has finished and handed its result to the app, whose launcher is opened. */
    private fun assertHandedToApp(page: Activity) {
        assertTrue(page.isFinishing)
        val launch = shadowOf(app).nextStartedActivity
        assertEquals(CNDCGJSplashActivity::class.java.name, launch.component!!.className)
        assertTrue(launch.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertTrue(launch.extras!!.containsKey(StringDecoder.decode("")))
    }

    @Test
    fun emergencyCardCountsItsShowAndItsTapOpensTheAppAnsweringTheSource() {
        val page = open(EmergencyWithdrawalActivity::class.java) { putExtra(StringDecoder.decode(""), "notification") }
        assertTrue(Session.current.isPending())
        assertEquals(1, WalkSettings.intSetting10)
        page.tap("noticeCard")
        assertHandedToApp(page)
        assertFalse(Session.current.isPending())
    }

    @Test
    fun normalWithdrawalPanelOpensTheAppAndCountsItsShow() {
        val page = open(NormalWithdrawalActivity::class.java)
        assertEquals(1, WalkSettings.launchCount)
        page.tap("panelWithdraw")
        assertHandedToApp(page)
    }

    @Test
    fun wifiPageStopsOnItsHiddenHighlightColour() {
        // Color.parseColor(addP("")): the colour is a hidden string, so the page stops before it counts its show.
        val stop = runCatching { open(WifiNetActivity::class.java) }.exceptionOrNull()
        assertTrue(stop.toString(), stop is StringIndexOutOfBoundsException)
        assertEquals(0, WalkSettings.getShowCount())
    }

    @Test
    fun realCoinWithdrawalShowsTheBalanceAndConfirmOpensTheApp() {
        AppState.getInstance().setTotalAmount(123_400L)
        val page = open(RealCoinWithdrawalActivity::class.java)
        assertEquals(AppState.getInstance().balance, page.text("tvInfo"))
        assertEquals(1, WalkSettings.intSetting12)
        page.tap("btnConfirm")
        assertHandedToApp(page)
    }

    /** The amount ticker of the lucky red packet and the sport reward: a new 8.8 to 88.0 every half second. */
    private fun assertTicks(page: Activity, amount: String) {
        val seen = HashSet<String>()
        // The ticker's delay runs on the clock that the main looper's idling advances.
        for (i in 0 until 100) {
            if (seen.size >= 3) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
            seen.add(page.text(amount))
        }
        assertTrue(seen.toString(), seen.size >= 3)
        seen.forEach { assertTrue(it, it.toFloat() in 8.8f..88.0f) }
    }

    @Test
    fun luckyRedPacketTicksHidesItsUnsetCountdownAndOpensTheApp() {
        val page = open(LuckyRedPacketActivity::class.java)
        assertTicks(page, "amountText")
        assertEquals(View.GONE, page.findViewById<View>(R.id.countdownText).visibility)
        assertEquals(1, WalkSettings.getShowCount())
        page.tap("openButton")
        assertHandedToApp(page)
    }

    @Test
    fun sportRewardTicksAndItsButtonOpensTheApp() {
        val page = open(SportRewardActivity::class.java)
        assertTicks(page, "tvReward")
        assertEquals(1, WalkSettings.intSetting06)
        page.tap("btnAction")
        assertHandedToApp(page)
    }

    @Test
    fun randomMoneyRewardDragsButATapDoesNothingAndCloseFinishes() {
        val page = open(RandomMoneyActivity::class.java)
        val reward = page.findViewById<View>(R.id.ivReward)
        val t = System.currentTimeMillis()
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 90f, MotionEvent.ACTION_UP to 90f)) {
            reward.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
        assertEquals(80f, reward.translationX, 0.5f)
        reward.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertFalse(page.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        page.tap("btnClose")
        assertTrue(page.isFinishing)
    }

    @Test
    fun alipayRafflePagesActionsStayAndCloseFinishes() {
        for ((page, actions) in listOf(
            open(AlipayRaffleAActivity::class.java) to listOf("actionButton"),
            open(AlipayRaffleBActivity::class.java) to listOf("actionButton", "actionText"),
        )) {
            actions.forEach { page.tap(it) }
            assertFalse(page.isFinishing)
            assertNull(shadowOf(app).nextStartedActivity)
            page.tap("closeButton")
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun reminderSwitchesAreKeptInWalkSettings() {
        val page = open(NotifiRemindSettingActivity::class.java)
        page.findViewById<Switch>(R.id.switchMaster).performClick()
        assertFalse(WalkSettings.highActivityEnabled || WalkSettings.pauseReminderEnabled || WalkSettings.longIdleEnabled)
        page.findViewById<Switch>(R.id.switchLongIdle).performClick()
        page.findViewById<Switch>(R.id.switchWarning).performClick()
        page.tap("btnBack")
        assertTrue(page.isFinishing)

        val again = open(NotifiRemindSettingActivity::class.java)
        val states = listOf(R.id.switchMaster, R.id.switchHighActivity, R.id.switchPauseReminder, R.id.switchLongIdle, R.id.switchWarning)
            .map { again.findViewById<Switch>(it).isChecked }
        assertEquals(listOf(false, false, false, true, false), states)
    }

    @Test
    fun reminderOptionsHideWhileTheAppMayNotNotify() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val page = open(NotifiRemindSettingActivity::class.java)
        assertEquals(View.GONE, page.findViewById<View>(R.id.layoutReminderOptions).visibility)
        page.findViewById<Switch>(R.id.switchWarning).performClick()
        assertFalse(WalkSettings.warningEnabled)
    }

    @Test
    fun backIsIgnoredOnEveryPopUpButTheSettingsPage() {
        val pages = listOf(
            EmergencyWithdrawalActivity::class.java, NormalWithdrawalActivity::class.java,
            RealCoinWithdrawalActivity::class.java, LuckyRedPacketActivity::class.java, SportRewardActivity::class.java,
            RandomMoneyActivity::class.java, AlipayRaffleAActivity::class.java, AlipayRaffleBActivity::class.java,
            NotifiRemindSettingActivity::class.java,
        ).map { open(it) }
        for (page in pages) {
            page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        assertEquals(listOf(NotifiRemindSettingActivity::class.java), pages.filter { it.isFinishing }.map { it.javaClass })
    }

    @Test
    fun theShowCapRefusesWithinTheIntervalOfTheLastShowAndSaysSo() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        WalkSettings.setLongSetting9(System.currentTimeMillis() - 101_000L)
        assertTrue(AccessChecker.checkLongLimitAccess(BaseTask()))
        assertTrue(JSONObject().fromJson().checkPrimary())
        assertEquals(0, notifications.allNotifications.size)

        open(EmergencyWithdrawalActivity::class.java)
        assertFalse(AccessChecker.checkLongLimitAccess(BaseTask()))
        assertFalse(JSONObject().fromJson().checkPrimary())
        assertFalse(JSONObject().fromJson().checkSecondary())
        assertEquals(1, notifications.allNotifications.size)
        // No show limit is configured (the threshold's default is -1), so the count alone never refuses.
        assertTrue(AccessChecker.checkIntLimitAccess(BaseTask()))
        assertNotEquals(0, WalkSettings.intSetting10)
    }
}
