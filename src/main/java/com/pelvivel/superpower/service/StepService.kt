/*
 * Counts steps from a hardware sensor and keeps the running figures in AppState: today's steps,
 * the lifetime total, the date they belong to and the last raw counter reading. onCreate registers
 * a listener once the permission check allows it, and a later StepPermissionGrantEvent retries the
 * same registration. Each sensor callback first rolls today's steps into the total when the stored
 * date is not today, then adds the new steps, hands a StepUpdateEvent to vX.c().l and calls
 * updateNotification(false).
 */
package com.pelvivel.superpower.service

import android.app.Service
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.IBinder
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.DateChangeEvent
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.StepPermissionGrantEvent
import com.ixvomex.same.walk.StepUpdateEvent
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.cacheObject
import com.ixvomex.same.walk.releaseObject
import com.ixvomex.same.walk.vX
import org.greenrobot.eventbus.Subscribe

class StepService : Service() {

    /**
     * Permission names checked before registering, when a step detector exists on Android 10 or
     * later.
     */
    private val permissions: Array<String> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        arrayOf(StringResolver.decode(""))
    }
    /**
     * Keeps repeated calls from onCreate and the permission event from adding a second listener;
     * it is cleared only in onDestroy.
     */
    private var registered: Boolean = false
    /**
     * Holds whichever listener was registered, so that onDestroy unregisters that same object; it
     * stays null when neither sensor type exists.
     */
    private var stepListener: SensorEventListener? = null

    override fun onCreate() {
        super.onCreate()
        cacheObject(this)
        val sensorManager = getSystemService(StringResolver.decode("")) as SensorManager
        val hasSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        // With a step detector on API 29 (Q) or later, registration waits for the permissions;
        // otherwise it happens straight away.
        if (hasSensor != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (PermissionUtils.hasPermissions(this, *permissions)) {
                registerStepSensor()
            }
        } else {
            registerStepSensor()
        }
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
        stepListener?.let { (getSystemService(StringResolver.decode("")) as SensorManager).unregisterListener(it) }
        registered = false
    }

    private fun registerStepSensor() {
        if (!registered) {
            // A stored date from an earlier day makes today's count stale, so it is added to the
            // total and today restarts at zero.
            if (!com.ixvomex.same.walk.DateUtils.isSameDay(System.currentTimeMillis(), AppState.getInstance().getStepDate())) {
                AppState.getInstance().setTotalSteps(AppState.getInstance().getTotalSteps() + AppState.getInstance().getTodaySteps())
                AppState.getInstance().setTodaySteps(0)
            }
            registered = true
            val sensorManager = getSystemService(StringResolver.decode("")) as SensorManager
            val detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            val counterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            // The detector is preferred when both sensors exist; the counter is only a fallback.
            if (detectorSensor != null) {
                sensorManager.registerListener(object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent?) {
                        // Each step-detector event reports 1.0, so each such event adds exactly
                        // one step; null events and other values are ignored.
                        if ((event?.values?.firstOrNull()?.toDouble()) == 1.0) {
                            if (!com.ixvomex.same.walk.DateUtils.isSameDay(System.currentTimeMillis(), AppState.getInstance().getStepDate())) {
                                AppState.getInstance().setTotalSteps(AppState.getInstance().getTotalSteps() + AppState.getInstance().getTodaySteps())
                                AppState.getInstance().setStepDate(System.currentTimeMillis())
                                AppState.getInstance().setTodaySteps(0)
                                AppState.getInstance().setLastSensorSteps(0)
                            }
                            AppState.getInstance().setTodaySteps(AppState.getInstance().getTodaySteps() + 1)
                            vX.c().l(StepUpdateEvent())
                            updateNotification(false)
                        }
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    }

                }.also { stepListener = it }, detectorSensor, SensorManager.SENSOR_DELAY_FASTEST)
            } else if (counterSensor != null) {
                sensorManager.registerListener(object : SensorEventListener {
                    override fun onSensorChanged(event: SensorEvent?) {
                        // A null event or an empty values array reads as 0.
                        val steps = event?.values?.firstOrNull()?.toLong() ?: 0L
                        if (!com.ixvomex.same.walk.DateUtils.isSameDay(System.currentTimeMillis(), AppState.getInstance().getStepDate())) {
                            AppState.getInstance().setTotalSteps(AppState.getInstance().getTotalSteps() + AppState.getInstance().getTodaySteps())
                            AppState.getInstance().setStepDate(System.currentTimeMillis())
                            AppState.getInstance().setTodaySteps(0)
                            // Taking the current reading as the baseline makes the first delta of
                            // a new day zero, not the whole count since the sensor last reset.
                            AppState.getInstance().setLastSensorSteps(steps)
                        }
                        if (steps < AppState.getInstance().getLastSensorSteps()) {
                            // 传感器计数比上次小，说明已被重置
                            AppState.getInstance().setLastSensorSteps(steps)
                        }
                        // Example: with a last reading of 1000, an event of 1005 adds 5 and stores
                        // 1005; after a reset to 300 the baseline becomes 300, so the delta is 0.
                        AppState.getInstance().setTodaySteps(AppState.getInstance().getTodaySteps() + (steps - AppState.getInstance().getLastSensorSteps()))
                        AppState.getInstance().setLastSensorSteps(steps)
                        vX.c().l(StepUpdateEvent())
                        updateNotification(false)
                    }

                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
                    }

                }.also { stepListener = it }, counterSensor, SensorManager.SENSOR_DELAY_FASTEST)
            }
        }
    }

    @Subscribe
    fun onDateChangeEvent(event: DateChangeEvent) {
        updateNotification(true)
    }

    /**
     * Once registration has run, the registered flag turns further permission events into no-ops.
     */
    @Subscribe
    fun onStepPermissionGrantEvent(event: StepPermissionGrantEvent) {
        registerStepSensor()
    }

    private fun updateNotification(refreshRemoteViews: Boolean) {
    }

    companion object
}
