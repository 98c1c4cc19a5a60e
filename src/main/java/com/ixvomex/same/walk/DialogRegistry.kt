package com.ixvomex.same.walk

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.util.WeakHashMap

/**
 * Keeps count of the app's dialogs on screen: once [init] has run, every dialog fragment of every activity is counted
 * from its start to its stop. Also tells whether the app may post notifications.
 */
class DialogRegistry private constructor() {
    private val showing = LinkedHashSet<DialogFragment>()
    private val watched = WeakHashMap<FragmentManager, Boolean>()
    private var application: Application? = null

    private val dialogCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
            if (f is DialogFragment) showing.add(f)
        }

        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
            showing.remove(f)
        }
    }

    private fun watch(activity: Activity) {
        val manager = (activity as? FragmentActivity)?.supportFragmentManager ?: return
        if (watched.put(manager, true) == null) manager.registerFragmentLifecycleCallbacks(dialogCallbacks, true)
    }

    fun init() {
        val app = AppHolder.app()
        if (application === app) return
        application = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = watch(activity)

            // The activity that runs init is already created: it is watched from its start
            override fun onActivityStarted(activity: Activity) = watch(activity)
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    /** Whether another dialog shows besides the one asking (a dialog that asks is itself on screen). */
    fun isAnyShowing(): Boolean = showing.size > 1

    companion object {
        @JvmStatic
        val instance = DialogRegistry()

        @JvmStatic
        fun isNotificationEnabled(): Boolean = NotificationManagerCompat.from(AppHolder.app()).areNotificationsEnabled()
    }
}

/** The red-packet result's name for the notification check of [DialogRegistry]. */
typealias NotificationGuide = DialogRegistry
