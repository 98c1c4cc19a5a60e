package com.kwad.components.ad.nativead;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** On a motion past the threshold, the visible view nearest the screen's centre is told. */
@RunWith(RobolectricTestRunner.class)
public class VisibleViewTrackerTest {
    @Test
    public void centredViewIsPicked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        View top = new View(activity);
        View middle = new View(activity);
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(100, 40);
        FrameLayout.LayoutParams middleParams = new FrameLayout.LayoutParams(100, 40);
        middleParams.topMargin = height / 2 - 60;
        root.addView(top, topParams);
        root.addView(middle, middleParams);
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, height);
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(manager);
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadow.addSensor(sensor);
        List<String> told = new ArrayList<>();
        VisibleViewTracker.getInstance().register(2f, top, d -> told.add("top"));
        VisibleViewTracker.getInstance().register(2f, middle, d -> told.add("middle"));

        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[] {0f, 0f, 20f}).build());
        assertEquals(1, told.size());
        assertEquals("middle", told.get(0));
    }
}
