package com.ixvomex.same.walk

import android.os.Looper
import android.view.View
import android.widget.TextView
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketOpenDialog
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketExtraDialog
import com.pelvivel.superpower.ui.NewUserResultDialog
import com.pelvivel.superpower.ui.main.fragment.HomeFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** J3 and J5 from Home in the running main screen; J4 from the open dialog's factory. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @get:Rule val standIn = StandInServer()

    @After
    fun dropQueuedEvents() {
        // The tracker's queue and the milestones waiting for AppTracker's first callback are process state that later tests read.
        EventTracker.flush()
        forgetWaitingMilestones()
    }

    /** Lets the main looper run; the Shark tab stops on its hidden getSystemService name at each layout pass (J7's stop). */
    private fun idle(seconds: Long) = repeat(seconds.toInt() * 5) {
        Thread.sleep(20) // the stand-in answers on its own threads
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        } catch (stop: RuntimeException) {
            if (stop.stackTrace.none { it.className.endsWith("SharkFragment") }) throw stop
        }
    }

    /** The main screen after the agreement; the user has passed the permission guide (HomeFragment stops on a hidden string otherwise). */
    private fun startMain(): HomeFragment {
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", 0).edit()
            .putBoolean("permissionGuideSkipped", true).commit()
        SuperPowerApplication.getInstance().initAfterAgreement()
        val main = Robolectric.buildActivity(CNDCGJMainActivity::class.java)
        try {
            main.setup()
        } catch (stop: RuntimeException) {
            if (stop.stackTrace.none { it.className.endsWith("SharkFragment") }) throw stop
        }
        idle(1)
        return main.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    @Test
    fun homeResetsTheNewDayAndFetchesTheGuestFromTheServer() {
        AppState.getInstance().setLastResetTime(System.currentTimeMillis() - 86400000L * 2)
        var ready = false
        val subscriber = object {
            @org.greenrobot.eventbus.Subscribe
            fun on(event: HomeReadyEvent) { ready = true }
        }
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber)
        val home = startMain()
        assertTrue(DateUtils.isSameDay(AppState.getInstance().lastResetTime(), System.currentTimeMillis()))
        assertTrue(ready)
        idle(2)
        assertFalse(AppState.getInstance().isGuest)
        assertEquals(formatRatio(WalletManager.getBalance(), 10000L), home.requireView().findViewById<TextView>(R.id.tvCoin).text.toString())
    }

    @Test
    fun theMusicButtonMutesAndResumesHomesBackgroundMusic() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) } // the host plays no sound file
        val home = startMain()
        val player = HomeFragment::class.java.getDeclaredField("bgmPlayer").apply { isAccessible = true }.get(home) as android.media.MediaPlayer
        assertTrue(player.isPlaying)
        val music = home.requireView().findViewById<View>(R.id.ivMusic)
        music.performClick()
        assertFalse(player.isPlaying || music.isSelected)
        music.performClick()
        assertTrue(player.isPlaying && music.isSelected)
    }

    @Test
    fun homeFollowsTheRaffleProgressUntilItCloses() {
        val home = startMain()
        val progress = home.requireView().findViewById<android.widget.ProgressBar>(R.id.pbRaffle)
        StageManager.addStage()
        assertEquals(StageManager.getCurrentStage(), progress.progress)
        try {
            home.parentFragmentManager.beginTransaction().remove(home).commitNow()
        } catch (stop: RuntimeException) {
            if (stop.stackTrace.none { it.className.endsWith("SharkFragment") }) throw stop
        }
        val shown = progress.progress
        StageManager.addStage()
        assertEquals(shown, progress.progress)
    }

    /** Open -> loading -> reward ad -> onComplete; the result dialog and the grant stop on hidden argument keys (README, J4). */
    @Test
    fun theOpenDialogsButtonLeadsThroughTheLoadingDialogToTheRewardAd() {
        SuperPowerApplication.getInstance().initAfterAgreement()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val shown = ArrayList<String>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: Bundle?) {
                shown += f.javaClass.simpleName
            }
        }, false)
        val open = CommonRedPacketOpenDialog.create(0, "bubble")
        open.setResultListener(object : DialogResultListener {
            override fun onShown() { shown += "adShown" }
            override fun onComplete() { shown += "complete" }
        })
        open.show(activity.supportFragmentManager, "open")
        idle(1)
        activity.supportFragmentManager.findFragmentByTag("open")!!.requireView().findViewById<View>(R.id.openButton).performClick()
        idle(3)
        assertEquals(listOf("CommonRedPacketOpenDialog", "CommonRedPacketLoadingDialog", "adShown", "complete"), shown)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theExtraAndNewUserRedPacketsLeadToTheirLoadingDialogs() {
        // J22: nothing in the first commit opens these two; each is started from its own factory.
        SuperPowerApplication.getInstance().initAfterAgreement()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val shown = ArrayList<String>()
        fragments.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, b: Bundle?) {
                shown += f.javaClass.simpleName
            }
        }, false)
        CommonRedPacketExtraDialog.newInstance("extra").show(fragments, "extra")
        idle(1)
        fragments.findFragmentByTag("extra")!!.requireView().findViewById<View>(R.id.btnOpen).performClick()
        idle(1)
        NewUserResultDialog.newInstance(1.5f).show(fragments, "newUser")
        idle(3)
        fragments.findFragmentByTag("newUser")!!.requireView().findViewById<View>(R.id.btnWithdraw).performClick()
        idle(1)
        assertEquals(listOf("CommonRedPacketExtraDialog", "RedPacketLoadingNewDialog", "NewUserResultDialog",
            "RewardAdLoadingDialog"), shown.distinct())
        assertTrue(fragments.findFragmentByTag("extra") == null)
    }
}
