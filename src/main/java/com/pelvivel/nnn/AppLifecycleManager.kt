/*
 * A process-wide singleton that answers whether the app is visible and writes log entries for each
 * lifecycle callback it receives. isAppForeground reads ProcessLifecycleOwner's current state
 * directly, so it works even when this object is not registered. The callbacks run only after this
 * object is added as an observer to some Lifecycle. Each one writes the same two entries: a debug
 * line through Logger.d, then a Logger.log line made of the thread name in brackets, LOG_TAG,
 * further resolved text and the owner's string form.
 */
package com.pelvivel.nnn

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.ixvomex.same.walk.Logger
import com.ixvomex.same.walk.StringResolver

import kotlin.jvm.JvmStatic

object AppLifecycleManager : DefaultLifecycleObserver {

    /**
     * Resolved once, when the object is first used, and shared by every callback's log line.
     */
    val LOG_TAG = StringResolver.resolve("")

    // The process counts as foreground once it has reached STARTED
    @JvmStatic
    fun isAppForeground(): Boolean {
        // ProcessLifecycleOwner sends its own stop a short while after the last activity stops, so
        // this can still return true just after the app leaves the screen.
        return ProcessLifecycleOwner.get().lifecycle
            .currentState.isAtLeast(Lifecycle.State.STARTED)
    }

    override fun onCreate(owner: LifecycleOwner) {
        val thread = Thread.currentThread()
        // The thread name in the second entry shows which thread delivered the callback.
        Logger.d(StringResolver.resolve(""))
        val message = StringResolver.resolve("") + owner
        Logger.log("[" + thread.name + "]" + "[" + LOG_TAG + StringResolver.resolve("") + message)
    }

    override fun onStart(owner: LifecycleOwner) {
        val thread = Thread.currentThread()
        Logger.d(StringResolver.resolve(""))
        val message = StringResolver.resolve("") + owner
        Logger.log("[" + thread.name + "]" + "[" + LOG_TAG + StringResolver.resolve("") + message)
    }

    override fun onResume(owner: LifecycleOwner) {
        val thread = Thread.currentThread()
        Logger.d(StringResolver.resolve(""))
        val message = StringResolver.resolve("") + owner
        Logger.log("[" + thread.name + "]" + "[" + LOG_TAG + StringResolver.resolve("") + message)
    }

    override fun onPause(owner: LifecycleOwner) {
        val thread = Thread.currentThread()
        Logger.d(StringResolver.resolve(""))
        val message = StringResolver.resolve("") + owner
        Logger.log("[" + thread.name + "]" + "[" + LOG_TAG + StringResolver.resolve("") + message)
    }

    override fun onStop(owner: LifecycleOwner) {
        System.currentTimeMillis()

        val thread = Thread.currentThread()
        Logger.d(StringResolver.resolve(""))
        val message = StringResolver.resolve("") + owner
        Logger.log("[" + thread.name + "]" + "[" + LOG_TAG + StringResolver.resolve("") + message)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val thread = Thread.currentThread()
        Logger.d(StringResolver.resolve(""))
        val message = StringResolver.resolve("") + owner
        Logger.log("[" + thread.name + "]" + "[" + LOG_TAG + StringResolver.resolve("") + message)
    }

}
