package com.ixvomex.same.walk

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.FragmentActivity
import com.ixvomex.same.walk.StandInServer.Companion.waitFor
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.SplashActivity
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity
import com.pelvivel.superpower.ui.organ.OrganMainActivity
import com.pelvivel.superpower.ui.privacy.CheckDialog
import com.pelvivel.superpower.ui.privacy.ConcealDialog
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J1 the start from the launcher (consent, cash or organ main screen, hot start), J2 the agreement pages, J23 Back. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun freshProcess() {
        // Each test is a fresh install: the once-only start guards are process state.
        SuperPowerApplication.sdkInitStarted.set(false)
        SuperPowerApplication.delayedInitStarted.set(false)
        SuperPowerApplication.activityCount = 0
    }

    @After
    fun endProcess() {
        forgetWaitingMilestones()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launch(): SplashActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(CNDCGJSplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(CNDCGJSplashActivity::class.java, intent).setup().get()
    }

    private fun startedScreens(): List<String> =
        generateSequence { shadowOf(app).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    private inline fun <reified T> FragmentActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull()

    @Test
    fun launcherMarksConsentAsTheServerSaysAndOpensTheCashMainScreen() {
        val splash = launch()
        waitFor { AppState.getInstance().isPrivacyAccepted }
        assertEquals(null, splash.dialog<ConcealDialog>())
        waitFor { DeviceStore.getLoginState() != -1 }
        idle(15)
        assertTrue(startedScreens().contains(CNDCGJMainActivity::class.java.name))
        assertFalse(SuperPowerApplication.isOrganMode())
    }

    @Test
    fun organConfigOpensTheHealthToolScreen() {
        server.server.accounts.setConfigId("01", "")
        launch()
        waitFor { DeviceStore.getLoginState() == 1 }
        idle(25)
        val screens = startedScreens()
        assertTrue(screens.toString(), screens.contains(OrganMainActivity::class.java.name))
        assertFalse(screens.contains(CNDCGJMainActivity::class.java.name))
    }

    @Test
    fun consentDialogRefuseFinishesAndAgreeOnTheNextLaunchGoesOn() {
        server.server.accounts.setExceed(1, 0)
        val splash = launch()
        waitFor { splash.dialog<ConcealDialog>() != null }
        splash.dialog<ConcealDialog>()!!.binding().disagreeButton.performClick()
        idle(1)
        splash.dialog<CheckDialog>()!!.requireBinding().btnRefuse.performClick()
        idle(1)
        assertTrue(splash.isFinishing)
        assertFalse(AppState.getInstance().isPrivacyAccepted)

        val again = launch() // the server is asked once; its answer stands
        val conceal = again.dialog<ConcealDialog>()!!
        conceal.binding().agreeButton.performClick()
        assertTrue(AppState.getInstance().isPrivacyAccepted)
        idle(15)
        assertTrue(startedScreens().contains(CNDCGJMainActivity::class.java.name))
    }

    @Test
    fun agreementPagesOpenFromTheConsentDialog() {
        server.server.accounts.setExceed(0, 1)
        val splash = launch()
        waitFor { splash.dialog<ConcealDialog>() != null }
        val text = splash.dialog<ConcealDialog>()!!.binding().contentText
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        assertEquals(2, links.size)
        links[1].onClick(text)
        val page = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == WebViewActivity::class.java.name }
        val web = Robolectric.buildActivity(WebViewActivity::class.java, page).setup().get()
        assertEquals(app.getString(R.string.jc), web.findViewById<TextView>(R.id.pageTitle).text.toString())
    }

    @Test
    fun backInTheBackgroundedAppBringsTheSplashBack() {
        AppState.getInstance().setExceedRequested(true)
        AppState.getInstance().setPrivacyAccepted(true)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)).setup()
        page.pause().stop()
        idle(40)
        page.restart().start().resume()
        val splash = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == CNDCGJSplashActivity::class.java.name }
        val hot = Robolectric.buildActivity(CNDCGJSplashActivity::class.java, splash).setup().get()
        idle(15)
        assertTrue(hot.skipMain)
        assertTrue(hot.isFinishing)
        assertFalse(startedScreens().contains(CNDCGJMainActivity::class.java.name))
    }

    @Test
    fun backTwicePressedExitsTheMainScreen() {
        // The Home tab crashes when the pager lays out (a hidden getSystemService name), so the screen is created, not shown.
        val main = Robolectric.buildActivity(CNDCGJMainActivity::class.java).create().start().resume().get()
        main.onBackPressed()
        assertEquals(app.getString(R.string.l2), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun firstBackOnTheAdConfigAsksToPinTheShortcut() {
        DeviceStore.saveFlag(false) // the remote config answered: not blocked
        val main: Activity = Robolectric.buildActivity(CNDCGJMainActivity::class.java).create().start().resume().get()
        main.onBackPressed()
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertTrue(ShortcutManagerCompat.getShortcuts(app, ShortcutManagerCompat.FLAG_MATCH_PINNED).isNotEmpty())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
