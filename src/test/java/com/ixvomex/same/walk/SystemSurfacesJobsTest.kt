package com.ixvomex.same.walk

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.service.StepService
import com.pelvivel.superpower.service.UpdateShortcutWorker
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity
import com.pelvivel.superpower.wallpaper.LiveWallpaperService
import com.pelvivel.superpower.wallpaper.WpWorker
import com.pelvivel.superpower.widget.TrafficRedPacketWidget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import java.time.Duration
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Host stand-in: Robolectric 4.18.1's own WallpaperManager shadow names an SDK 36 class and can't load on SDK 35;
 * this empty one lets the framework's WallpaperManager run on the host's services instead.
 */
@Implements(android.app.WallpaperManager::class)
class PlainWallpaperManager

/** Background and system surfaces: steps, the widget, the live wallpaper, the resident notification, workers (issue 10). */
@RunWith(RobolectricTestRunner::class)
class SystemSurfacesJobsTest {
    @get:Rule
    val server = StandInServer()
    private val app get() = RuntimeEnvironment.getApplication()
    private val application get() = SuperPowerApplication.getInstance()

    @Before
    fun loadRules() = AdConfigManager.initConfigs()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun stepServiceIsBoundOnIdleAndStopsAtItsHiddenSensorServiceName() {
        val before = shadowOf(app).boundServiceConnections.size
        application.bindStepServiceWhenIdle()
        idle()
        assertEquals(before + 1, shadowOf(app).boundServiceConnections.size)
        // onCreate asks getSystemService for a hidden name: no service answers, so the sensors are never registered.
        assertThrows(NullPointerException::class.java) { Robolectric.buildService(StepService::class.java).create() }
    }

    @Test
    fun widgetShowsTheCounterWhenSignedInAndItsTapOpensTheApp() {
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val guest = widgets.getViewFor(widgets.createWidget(TrafficRedPacketWidget::class.java, R.layout.ic))
        assertEquals(View.VISIBLE, guest.findViewById<View>(R.id.ko)!!.visibility)
        assertEquals(View.GONE, guest.findViewById<View>(R.id.q5)!!.visibility)
        guest.findViewById<View>(R.id.ko)!!.performClick()
        assertEquals(CNDCGJSplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        AppState.getInstance().setUserId("u1")
        val signedIn = widgets.getViewFor(widgets.createWidget(TrafficRedPacketWidget::class.java, R.layout.ic))
        assertEquals(View.GONE, signedIn.findViewById<View>(R.id.ko)!!.visibility)
        assertEquals(View.VISIBLE, signedIn.findViewById<View>(R.id.q5)!!.visibility)
    }

    @Test
    @Config(shadows = [PlainWallpaperManager::class])
    fun wallpaperEngineDrawsTheWallpaperAndHandle() {
        val service = Robolectric.buildService(LiveWallpaperService::class.java).create().get()
        val engine = service.onCreateEngine() as LiveWallpaperService.WallpaperEngine
        engine.drawFrame(Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888))) // no wallpaper kept yet: the handle alone
        // The host's WallpaperManager holds no image: give the store the copy of the user's wallpaper it keeps.
        java.io.File(app.filesDir, "wallpaper.png").outputStream().use {
            Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        WallpaperSwitch.setSwitchOn(true)
        engine.drawFrame(Canvas(Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888)))
        // The stored wallpaper, the card (laid out above the bottom) and the handle image were drawn.
        assertEquals(1080, service.bitmap2.width)
        assertTrue(engine.closeRect.top > 0 && engine.cardBitmap.width > 0)
        assertTrue(engine.cardBitmapLoader.isInitialized() && engine.handleRect.width() > 0)
        // The engine's onCreate and touches first ask isPreview(), which needs the system's engine attachment.
        assertThrows(NullPointerException::class.java) { engine.onCreate(null) }
    }

    @Test
    fun residentNotificationIsPostedInCashMode() {
        DeviceStore.saveFlag(false)
        application.showResidentNotification()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(PlaybackController.NOTIFICATION_ID)
        assertTrue(posted.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        assertEquals(PlaybackController.PLAYING, PlaybackController.current())
    }

    @Test
    fun delayedStartSchedulesTheDailyWorkersAndTheyRun() {
        val work = WorkManager.getInstance(app)
        work.cancelAllWork() // WorkManager outlives the test's Application: drop what earlier tests scheduled
        work.pruneWork().result.get(5, TimeUnit.SECONDS)
        SuperPowerApplication.delayedInitStarted.set(false) // the delayed start runs once a process, as a fresh one
        application.runDelayedInit()
        for (worker in listOf(WpWorker::class.java, UpdateShortcutWorker::class.java)) {
            val info = work.getWorkInfosByTag(worker.name).get(5, TimeUnit.SECONDS).single()
            assertEquals(WorkInfo.State.ENQUEUED, info.state)
            assertEquals(TimeUnit.HOURS.toMillis(24), info.periodicityInfo!!.repeatIntervalMillis)
        }
        EventTracker.trackAction("before the run")
        // The worker as WorkManager would hand it over; it uses none of the executors or updaters it could be given.
        val params = WorkerParameters::class.java.constructors.single().newInstance(UUID.randomUUID(), androidx.work.Data.EMPTY,
            emptyList<String>(), WorkerParameters.RuntimeExtras(), 0, 0, null, null, null, null, null) as WorkerParameters
        assertTrue(WpWorker(app, params).doWork() is androidx.work.ListenableWorker.Result.Success)
        assertTrue(EventTracker.flush().isEmpty())
    }
}
