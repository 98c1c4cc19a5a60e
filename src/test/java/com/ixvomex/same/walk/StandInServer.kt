package com.ixvomex.same.walk

import android.Manifest
import android.os.Looper
import android.provider.Settings
import androidx.startup.InitializationProvider
import backend.BackendServer
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the stand-in server for each test, with the app pointed at it and the device's id set to [DEVICE]; installs the
 * manifest's startup provider (WorkManager) and grants its normal permissions as a device does before the app runs,
 * which Robolectric leaves to the host.
 */
class StandInServer : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        shadowOf(app).grantPermissions(*INSTALL_PERMISSIONS)
    }

    override fun after() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    companion object {
        const val DEVICE = "device-1"

        /** The manifest's normal permissions, which a device grants at install (Robolectric grants none). */
        @JvmField
        val INSTALL_PERMISSIONS = arrayOf(
            Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.VIBRATE)

        /** Runs the main looper until [done], for up to 10 s. */
        fun waitFor(done: () -> Boolean) {
            val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
            while (!done() && System.nanoTime() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertTrue("no answer in time", done())
        }
    }
}
