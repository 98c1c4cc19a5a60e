/*
 * Registers one shared ActivityLifecycleMonitor with the application; the monitor is created
 * lazily on first access through the companion's single instance.
 */
package com.ixvomex.same.walk

import android.app.Application

import kotlin.jvm.JvmStatic

class ActivityLifecycleRegistrar {

    private val helperLazy = lazy { ActivityLifecycleMonitor() }

    val helper: ActivityLifecycleMonitor
        get() = helperLazy.value

    companion object {
        val instance = ActivityLifecycleRegistrar()

        @JvmStatic
        fun registerLifecycle(application: Application) {
            application.registerActivityLifecycleCallbacks(instance.helper)
        }
    }
}
