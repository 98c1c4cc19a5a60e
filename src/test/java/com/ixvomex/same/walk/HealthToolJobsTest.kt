package com.ixvomex.same.walk

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.activity.CNDCGJAboutUsActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity
import com.pelvivel.superpower.ui.happy.HappyFragment
import com.pelvivel.superpower.ui.organ.OrganHomeStepFragment
import com.pelvivel.superpower.ui.organ.OrganMainActivity
import com.pelvivel.superpower.ui.organ.bmi.BmiActivity
import com.pelvivel.superpower.ui.organ.eightwater.EightWaterActivity
import com.pelvivel.superpower.ui.organ.life.LifeActivity
import com.pelvivel.superpower.ui.organ.record.BodyRecordFragment
import com.pelvivel.superpower.ui.organ.record.RulerView
import com.pelvivel.superpower.ui.organ.record.RulerViewPickDialog
import com.pelvivel.superpower.ui.organ.sport.SportFragment
import com.pelvivel.superpower.ui.organ.sportrecord.SportRecordFragment
import com.pelvivel.superpower.view.CircleProgressBar
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The health-tool mode (OrganMainActivity and the pages its tabs open), each job from where the app opens it. */
@RunWith(RobolectricTestRunner::class)
class HealthToolJobsTest {
    @get:Rule
    val server = StandInServer()
    private val app = RuntimeEnvironment.getApplication()

    private fun idle(duration: Duration = Duration.ofSeconds(1)) = shadowOf(Looper.getMainLooper()).idleFor(duration)

    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** OrganMainActivity on a tab, chosen before the first layout: the Steps tab (0) stops at a hidden colour. */
    private fun organTab(tab: Int): OrganMainActivity {
        DeviceStore.setStatusValue(1)
        val controller = Robolectric.buildActivity(OrganMainActivity::class.java).create()
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
        controller.start().resume().visible()
        idle()
        return controller.get()
    }

    private fun clickRecord(activity: OrganMainActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(position)
        idle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivAction).performClick()
        idle()
    }

    private fun recordPage(activity: OrganMainActivity): Fragment? = activity.supportFragmentManager.fragments
        .filterIsInstance<SportRecordFragment>().single().childFragmentManager.findFragmentById(R.id.pageContainer)

    /** The records tab's page at [position], opened from its row. */
    private inline fun <reified T : Fragment> openRecord(position: Int): T =
        organTab(2).also { clickRecord(it, position) }.let { recordPage(it) as T }

    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById(id)

    @Test
    fun stepsTabFromTheSplashStopsAtItsHiddenColour() {
        server.server.accounts.setConfigId("0", "")
        // A fresh process: the SDKs (and with them the remote config that sets the mode) not started yet.
        SuperPowerApplication.sdkInitStarted.set(false)
        SuperPowerApplication.delayedInitStarted.set(false)
        Robolectric.buildActivity(CNDCGJSplashActivity::class.java).setup()
        var organ: Intent? = null
        repeat(60) {
            if (organ == null) {
                Thread.sleep(20)
                idle()
                organ = generateSequence { nextStarted() }.firstOrNull { it.component?.className == OrganMainActivity::class.java.name }
            }
        }
        assertTrue(DeviceStore.getLoginState() == 1)
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) {
            Robolectric.buildActivity(OrganMainActivity::class.java, organ!!).setup()
        }
        assertTrue(stop.stackTrace.any { it.className == OrganHomeStepFragment::class.java.name && it.methodName == "refreshStats" })
    }

    @Test
    fun recordsTabOpensEachOfItsPages() {
        val activity = organTab(2)
        val pages = (0 until 6).map { position ->
            clickRecord(activity, position)
            nextStarted()?.component?.className ?: recordPage(activity)!!.javaClass.name.also {
                assertTrue(activity.findViewById<View>(R.id.pageContainer).isShown)
                activity.onBackPressedDispatcher.onBackPressed()
                idle()
                assertFalse(activity.findViewById<View>(R.id.pageContainer).isShown)
            }
        }
        assertEquals(listOf(BmiActivity::class.java, EightWaterActivity::class.java, LifeActivity::class.java,
            SportFragment::class.java, BodyRecordFragment::class.java, HappyFragment::class.java).map { it.name }, pages)
    }

    @Test
    fun bmiPageStopsAtItsGaugesHiddenColour() {
        val stop = assertThrows(InflateException::class.java) { Robolectric.buildActivity(BmiActivity::class.java).setup() }
        val cause = generateSequence<Throwable>(stop) { it.cause }.last()
        assertTrue(cause is StringIndexOutOfBoundsException)
        assertEquals(com.pelvivel.superpower.view.RulerView::class.java.name, cause.stackTrace.first { it.className.startsWith("com.pelvivel") }.className)
    }

    @Test
    fun waterGlassesAreKeptAndReloadedOnANewDay() {
        val switches = listOf(R.id.switch1, R.id.switch2, R.id.switch3, R.id.switch4, R.id.switch5, R.id.switch6, R.id.switch7, R.id.switch8)
        val first = Robolectric.buildActivity(EightWaterActivity::class.java).setup()
        first.get().findViewById<CompoundButton>(R.id.switch1).isChecked = true
        first.get().findViewById<CompoundButton>(R.id.switch3).isChecked = true
        first.pause().stop().destroy()
        assertEquals(listOf(true, false, true) + List(5) { false }, AppPrefs.recentSearches.map { it.toBoolean() })

        val water = Robolectric.buildActivity(EightWaterActivity::class.java).setup().get()
        assertEquals(listOf(true, false, true) + List(5) { false }, switches.map { water.findViewById<CompoundButton>(it).isChecked })
        water.findViewById<CompoundButton>(R.id.switch2).isChecked = true
        vX.c().l(DateChangeEvent())
        assertFalse(water.findViewById<CompoundButton>(R.id.switch2).isChecked)
    }

    @Test
    fun lifeTipsShowTheirSixItems() {
        val list = Robolectric.buildActivity(LifeActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(6, list.adapter!!.itemCount)
        assertNotNull(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.widget.ImageView>(R.id.ivIcon).drawable)
    }

    @Test
    fun aFinishedSportTimerMarksTodayDone() {
        val sport = openRecord<SportFragment>(3)
        val sports = sport.view<RecyclerView>(R.id.rvSport)
        sports.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        sport.view<View>(R.id.tvStart).performClick()
        idle(Duration.ofMinutes(3).plusSeconds(1))
        assertEquals(listOf(SportType.PUSH_UPS), AppState.getInstance().records.single { it.date == LocalDate.now() }.sports)
        assertTrue(sports.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.vDone).isShown)
        sport.view<View>(R.id.tvStart).performClick()
        assertEquals(app.getString(R.string.ee), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun switchingSportStopsTheCountdownAndKeepsItsRemainingTime() {
        val sport = openRecord<SportFragment>(3)
        val sports = sport.view<RecyclerView>(R.id.rvSport)
        sport.view<View>(R.id.tvStart).performClick()
        idle(Duration.ofMinutes(1))
        sports.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(app.getString(R.string.li), ShadowToast.getTextOfLatestToast())
        idle(Duration.ofMinutes(20))
        assertTrue(AppState.getInstance().records.isEmpty())

        sports.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        sport.view<View>(R.id.tvStart).performClick()
        idle(Duration.ofMinutes(1))
        assertTrue(sport.view<CircleProgressBar>(R.id.progressView).progress >= 119_000) // the bar goes on from the first minute
        idle(Duration.ofMinutes(18).plusSeconds(1))
        assertEquals(listOf(SportType.RUN), AppState.getInstance().records.single().sports)
    }

    private fun pickOnRuler(body: BodyRecordFragment, row: Int, dragBy: Float = 0f): RulerViewPickDialog {
        body.view<View>(row).performClick()
        idle()
        val dialog = body.childFragmentManager.fragments.filterIsInstance<RulerViewPickDialog>().single()
        if (dragBy != 0f) {
            val ruler = dialog.requireView().findViewById<RulerView>(R.id.rulerView)
            val time = SystemClock.uptimeMillis()
            for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 500f - dragBy, MotionEvent.ACTION_UP to 500f - dragBy)) {
                ruler.dispatchTouchEvent(MotionEvent.obtain(time, time + 1000, action, x, 10f, 0))
            }
        }
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle()
        return dialog
    }

    @Test
    fun bodyMeasurementsArePickedOnTheRulerAndKept() {
        val body = openRecord<BodyRecordFragment>(4)
        val rows = listOf(R.id.heightLayout to R.id.heightText, R.id.weightLayout to R.id.weightText,
            R.id.waistLayout to R.id.waistText, R.id.profileLayout to R.id.profileText, R.id.hipLayout to R.id.hipText)
        val shown = rows.map { (row, text) -> pickOnRuler(body, row); body.view<TextView>(text).text.toString() }
        assertEquals(listOf("160.0", "50.0", "60.0", "80.0", "80.0"), shown)
        assertEquals(listOf(160f, 50f, 60f, 80f, 80f),
            listOf(AppPrefs.heightModel, AppPrefs.weightModel, AppPrefs.waistModel, AppPrefs.userProfile2, AppPrefs.hipModel).map { it.value })
    }

    @Test
    fun theRulerStopsAtItsRangeEnds() {
        val body = openRecord<BodyRecordFragment>(4)
        pickOnRuler(body, R.id.heightLayout, dragBy = 1e6f)
        assertEquals(250f, AppPrefs.heightModel.value)
        pickOnRuler(body, R.id.weightLayout, dragBy = -1e6f)
        assertEquals(5f, AppPrefs.weightModel.value)
    }

    @Test
    fun theThirtyMinuteTimerAddsTodayToTheStreakOnce() {
        val happy = openRecord<HappyFragment>(5)
        val today = LocalDate.now().toString()
        repeat(2) {
            happy.view<View>(R.id.startButton).performClick()
            idle(Duration.ofMinutes(30).plusSeconds(1))
        }
        assertEquals(setOf(today), AppPrefs.getSelectedTags2())
        val progress = happy.view<ProgressBar>(R.id.progressBar)
        assertEquals(progress.max / 365, progress.progress)
    }

    @Test
    fun theStepGoalIsCappedAtOneHundredThousand() {
        val happy = openRecord<HappyFragment>(5)
        val goals = listOf("", "8000", "250000", "1234567").map { input ->
            happy.view<View>(R.id.stepGoalText).performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.input).setText(input)
            dialog.findViewById<View>(R.id.confirmButton).performClick()
            idle()
            if (input.isEmpty()) ShadowToast.getTextOfLatestToast() else AppPrefs.getLastUploadTime().toString()
        }
        assertEquals(listOf(app.getString(R.string.z5), "8000", "100000", "100000"), goals)
    }

    @Test
    fun settingsRowsOpenTheirPagesAndResetLeavesTheHealthTool() {
        DeviceStore.setStatusValue(1)
        // As the splash does before it leads here; in the health tool the ad and data SDKs are not started.
        SuperPowerApplication.getInstance().initAfterAgreement()
        SuperPowerApplication.delayedInitStarted.set(false)
        val activity = organTab(3)
        activity.findViewById<View>(R.id.privacyLayout).performClick()
        assertEquals(WebViewActivity::class.java.name, nextStarted()!!.component!!.className)
        activity.findViewById<View>(R.id.aboutLayout).performClick()
        assertEquals(CNDCGJAboutUsActivity::class.java.name, nextStarted()!!.component!!.className)
        activity.findViewById<View>(R.id.settingDialogLayout).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is SettingDialog && ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        activity.findViewById<View>(R.id.switchLayout).performClick()
        assertTrue(DeviceStore.isSwitchChecked() && activity.findViewById<CompoundButton>(R.id.switchButton).isChecked)
        assertEquals(app.getString(R.string.wv), activity.findViewById<TextView>(R.id.statusText).text)
        activity.findViewById<View>(R.id.resetLayout).performClick()
        assertEquals(0, DeviceStore.getStatusValue())
        assertTrue(SuperPowerApplication.delayedInitStarted.get())
        assertEquals(app.getString(R.string.wy), activity.findViewById<TextView>(R.id.statusText).text)
    }
}
