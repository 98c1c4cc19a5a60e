package com.ixvomex.same.walk

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.activity.CNDCGJAboutUsActivity
import com.pelvivel.superpower.ui.activity.CNDCGJContactUsActivity
import com.pelvivel.superpower.ui.activity.CNDCGJLogoutActivity
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSettingsActivity
import com.pelvivel.superpower.ui.activity.CNDCGJWXLoginActivity
import com.pelvivel.superpower.ui.activity.CNDCGJWithdrawDetailActivity
import com.pelvivel.superpower.ui.activity.WFBHWidgetGuideActivity
import com.pelvivel.superpower.ui.adapter.page.MainPageAdapter
import com.pelvivel.superpower.ui.dialog.OpenNotificationDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.main.fragment.UserCenterFragment
import com.pelvivel.superpower.ui.notify.HWNotificationOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The Me tab and the pages it opens: settings, about/contact, turning on notifications, the widget guide (issue 9). */
@RunWith(RobolectricTestRunner::class)
class MeSettingsJobsTest {
    @get:Rule
    val server = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()

    /** The ad/feature rules the start loads (SuperPowerApplication.initAllSdks) before any of these pages shows. */
    @Before
    fun loadRules() = AdConfigManager.initConfigs()

    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun opened(): String? = shadowOf(app).nextStartedActivity?.let { it.component?.className ?: it.action }

    private fun host(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    @Test
    fun meTabShowsTheBalanceAndEachRowOpensItsPage() {
        val activity = host()
        // Tab 3 of the main pager, created by the pager's adapter as MainActivity does.
        val tab = MainPageAdapter(activity.supportFragmentManager, activity.lifecycle).createFragment(3) as UserCenterFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        val b = tab.binding
        assertEquals("0.00", b.cashText.text.toString())
        val rows = listOf(
            b.settingsItem to CNDCGJSettingsActivity::class, b.withdrawDetailItem to CNDCGJWithdrawDetailActivity::class,
            b.contactUsItem to CNDCGJContactUsActivity::class, b.aboutUsItem to CNDCGJAboutUsActivity::class,
            b.widgetGuideItem to WFBHWidgetGuideActivity::class, b.privacyPolicyItem to WebViewActivity::class,
        )
        for ((row, page) in rows) {
            row.performClick()
            assertEquals(page.java.name, opened())
        }
    }

    @Test
    fun meTabInTheAdModeShowsItsOwnLayoutAndANativeAd() {
        // MainActivity's start decides the mode (from the network type or RED_PKG_RISK); the Me tab reads it.
        AppPrefs.setDebugMode(true)
        val activity = host()
        val tab = UserCenterFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        assertEquals(View.VISIBLE, tab.binding.debugModeLayout.visibility)
        assertEquals(View.GONE, tab.binding.normalModeLayout.visibility)
        assertEquals(View.VISIBLE, tab.binding.adContainer.visibility)
        assertEquals(1, tab.binding.adContainer.childCount)
    }

    @Test
    fun settingsShowsPermissionStatusStoresTheToggleAndLogsOut() {
        UserSession.setUserId("u1")
        AppState.getInstance().setUserId("u1")
        // The main screen underneath (created, not laid out: its Home tab stops on a hidden name) closes on logout.
        val main = Robolectric.buildActivity(CNDCGJMainActivity::class.java).create().get()
        val settings = Robolectric.buildActivity(CNDCGJSettingsActivity::class.java).setup().get()
        // The permissions it checks are hidden names, which no grant matches: both show "not enabled".
        assertEquals(app.getString(R.string.es), settings.findViewById<TextView>(R.id.bzv)!!.text.toString())
        assertEquals(app.getString(R.string.es), settings.findViewById<TextView>(R.id.bzk)!!.text.toString())
        val was = PermissionStore.isFirstRun()
        settings.toggleSwitch.performClick()
        assertEquals(!was, PermissionStore.isFirstRun())
        settings.click(R.id.nj) // the low-risk row opens the permission settings, whose result refreshes the rows
        assertEquals(101010, shadowOf(settings).nextStartedActivityForResult.requestCode)
        settings.click(R.id.rq)
        assertEquals(WebViewActivity::class.java.name, opened())
        settings.click(R.id.b8b)
        assertEquals(CNDCGJLogoutActivity::class.java.name, opened())

        settings.click(R.id.b7x)
        assertEquals(CNDCGJWXLoginActivity::class.java.name, opened())
        assertTrue(settings.isFinishing)
        assertTrue(main.isFinishing)
        assertEquals("", UserSession.getUserId())
        assertTrue(AppState.getInstance().isGuest)
    }

    @Test
    fun aboutAndContactPagesOpenTheirLinksAndClose() {
        val about = Robolectric.buildActivity(CNDCGJAboutUsActivity::class.java).setup().get()
        about.click(R.id.privacyPolicy)
        assertEquals(WebViewActivity::class.java.name, opened())
        about.click(R.id.userAgreement)
        assertEquals(WebViewActivity::class.java.name, opened())
        val contact = Robolectric.buildActivity(CNDCGJContactUsActivity::class.java).setup().get()
        contact.click(R.id.back)
        assertTrue(contact.isFinishing)
    }

    @Test
    fun openNotificationsGoesToSystemSettingsThenTheGuideSheet() {
        val activity = host()
        val dialog = OpenNotificationDialog.newInstance()
        dialog.show(activity.supportFragmentManager, "notify")
        idle()
        dialog.dialog!!.findViewById<View>(R.id.btnOpen)!!.performClick()
        // The settings action is a hidden string: an intent with that (empty) action goes out first.
        assertEquals("", opened())
        idle()
        assertEquals(HWNotificationOpenActivity::class.java.name, opened())

        dialog.dialog!!.findViewById<View>(R.id.tvIgnore)!!.performClick()
        assertTrue(AppPrefs.instance.flag)
    }

    @Test
    fun widgetGuideShowsTheRedPacketDialogAndCloses() {
        val guide = Robolectric.buildActivity(WFBHWidgetGuideActivity::class.java).setup().get()
        guide.click(R.id.showDialogButton)
        guide.supportFragmentManager.executePendingTransactions()
        assertTrue(guide.supportFragmentManager.fragments.any { it is CommonRedPacketLoadingDialog })
        guide.click(R.id.closeButton)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun pinningTheWidgetIsAskedWithinTheDailyCap() {
        val cap = RedPacketWidgetHelper.maxCount
        repeat(cap + 1) { RedPacketWidgetHelper.addWidgetIfAllowed(app) }
        assertEquals(cap, PermissionStore.checkCount)
        assertFalse(RedPacketWidgetHelper.hasRemainingQuota())
        // A new day clears the count.
        PermissionStore.lastCheckTime = System.currentTimeMillis() - 24 * 60 * 60 * 1000L
        assertTrue(RedPacketWidgetHelper.hasRemainingQuota())
        assertEquals(0, PermissionStore.checkCount)
    }
}
