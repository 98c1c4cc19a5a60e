package com.kwad.sdk.core.g;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Stand-in for the ad SDK's obfuscated motion monitor (not in the tree): listens to the accelerometer and, when the
 * movement beyond gravity passes the threshold, tells its listener once until DL() re-arms it.
 */
public class d implements SensorEventListener {
    private float threshold;
    private b listener;
    private volatile boolean triggered;

    public d(float threshold) {
        this.threshold = threshold;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    public void e(float threshold) {
        this.threshold = threshold;
    }

    /** Starts listening. */
    public void bk(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
            if (listener != null) {
                listener.aU();
            }
        }
    }

    /** Re-arms after a trigger. */
    public void DL() {
        triggered = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double value = Math.abs(Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH);
        if (!triggered && value >= threshold && listener != null) {
            triggered = true;
            listener.a(value);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
