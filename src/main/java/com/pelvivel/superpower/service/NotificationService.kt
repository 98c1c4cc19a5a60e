/*
 * A background Android service with no binding support that calls updateNotification(true) when
 * created, on every start request and on each DateChangeEvent. It passes itself to cacheObject on
 * creation and, in onDestroy, removes its foreground notification before passing itself to
 * releaseObject.
 */
package com.pelvivel.superpower.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixvomex.same.walk.DateChangeEvent
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.cacheObject
import com.ixvomex.same.walk.releaseObject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationService : Service() {
    private val permissions: Array<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arrayOf(StringResolver.decode(""))
    }

    override fun onCreate() {
        super.onCreate()
        cacheObject(this)
        updateNotification(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        updateNotification(true)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
        releaseObject(this)
    }

    /**
     * ThreadMode.MAIN makes EventBus run this handler on the main thread, whichever thread posted
     * the date change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateChangeEvent(event: DateChangeEvent) {
        updateNotification(true)
    }

    private fun updateNotification(refreshRemoteViews: Boolean) {
    }

    companion object
}
