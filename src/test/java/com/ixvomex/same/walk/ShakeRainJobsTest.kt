package com.ixvomex.same.walk

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.SurfaceView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.ui.SharkActivity
import com.pelvivel.superpower.ui.activity.CNDCGJMainActivity
import com.pelvivel.superpower.ui.activity.CNDCGJRedPkgRainActivity
import com.pelvivel.superpower.ui.activity.CNDCGJSharkActivity
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.ui.main.fragment.SharkFragment
import com.pelvivel.superpower.ui.redpkgrain.TranslateSurfaceView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSurfaceView

/** Shake for red packets (J7) and the red-packet rain (J8). */
@RunWith(RobolectricTestRunner::class)
class ShakeRainJobsTest {
    @get:Rule val server = StandInServer()

    @After fun tearDown() = forgetWaitingMilestones()

    /** The app past its privacy agreement, as the splash leaves it. */
    private fun agreed() {
        AppState.getInstance().setPrivacyAccepted(true)
        SuperPowerApplication.getInstance().initAfterAgreement()
    }

    private fun stopsAt(method: String, block: () -> Unit) {
        val error = runCatching(block).exceptionOrNull()
        assertTrue("$error", error is NullPointerException)
        // BaseActivity hands a hidden service name to its inflater branch, which finds no service and casts null
        val frames = error!!.stackTrace.map { "${it.className.substringAfterLast('.')}.${it.methodName}" }
        assertEquals("BaseActivity.getSystemService", frames[0])
        assertTrue(frames.toString(), method in frames)
    }

    @Test
    fun bothShakePagesInflateTheShakeLayoutAndStopAtTheirHiddenServiceLookup() {
        val shake = Robolectric.buildActivity(CNDCGJSharkActivity::class.java)
        stopsAt("SharkActivity.initViews") { shake.setup() }
        assertNotNull((shake.get() as SharkActivity).binding.btnShake)

        agreed()
        val main = Robolectric.buildActivity(CNDCGJMainActivity::class.java).create().start().get()
        stopsAt("SharkFragment.onLazyLoad") {
            main.supportFragmentManager.beginTransaction().add(android.R.id.content, SharkFragment.newInstance()).commitNow()
        }
    }

    private fun tap(view: SurfaceView, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
    }

    /** The rain page with its surface created, as a device does once the view is laid out (the host makes none). */
    private fun rain(): Pair<CNDCGJRedPkgRainActivity, TranslateSurfaceView> {
        agreed()
        val activity = Robolectric.buildActivity(CNDCGJRedPkgRainActivity::class.java).setup().get()
        val view = activity.findViewById<TranslateSurfaceView>(R.id.rainView)
        val holder = Shadow.extract<ShadowSurfaceView>(view).fakeSurfaceHolder
        holder.callbacks.forEach { it.surfaceCreated(holder) }
        return activity to view
    }

    /** Whether the red-packet dialog opens within a second (the rain's end check runs every half second). */
    private fun grantOpens(activity: CNDCGJRedPkgRainActivity): Boolean {
        val opened = ArrayList<Fragment>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { opened += f }
        }, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return opened.any { it is CommonRedPacketLoadingDialog }
    }

    @Test
    fun rainCountsTapsOnThePiecesAndGrantsThemOnceAllHaveFallen() {
        val (activity, view) = rain()
        assertEquals(30, view.items.size)
        assertTrue(view.items.all { it.y < 0 })
        // The host gives the surface no canvas, so no frame moves the pieces: put the first where the frames bring it
        val piece = view.items[0]
        piece.y = view.viewHeight / 2f
        tap(view, piece.x + view.itemWidth / 2f, piece.y + view.itemHeight / 2f)
        assertEquals(1, activity.hitCount)
        assertEquals("1", activity.findViewById<TextView>(R.id.tvHitCount).text.toString())
        assertEquals(view.viewHeight.toFloat(), piece.y)

        view.items.forEach { it.y = view.viewHeight.toFloat() }
        assertTrue(grantOpens(activity))
        activity.finish()
    }

    @Test
    fun tapsOffThePiecesOrAfterTheRainCountNothingAndARainWithoutHitsGrantsNothing() {
        val (activity, view) = rain()
        val piece = view.items[0]
        piece.y = view.viewHeight / 2f
        tap(view, piece.x + view.itemWidth / 2f, piece.y - 1)
        assertEquals(0, activity.hitCount)

        view.items.forEach { it.y = view.viewHeight.toFloat() }
        assertTrue(!grantOpens(activity))
        piece.y = view.viewHeight / 2f
        tap(view, piece.x + 1, piece.y + 1)
        assertEquals(0, activity.hitCount)
        activity.finish()
    }
}
