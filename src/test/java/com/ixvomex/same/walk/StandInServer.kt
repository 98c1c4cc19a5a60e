package com.ixvomex.same.walk

import android.provider.Settings
import backend.BackendServer
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/** Runs the stand-in server for each test, with the app pointed at it and the device's id set to [DEVICE]. */
class StandInServer : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        server = BackendServer.start(0)
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
    }

    override fun after() {
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
        server.stop()
    }

    companion object {
        const val DEVICE = "device-1"
    }
}
