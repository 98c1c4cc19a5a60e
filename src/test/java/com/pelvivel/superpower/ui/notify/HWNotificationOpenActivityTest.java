package com.pelvivel.superpower.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvomex.same.walk.StandInServer;
import com.ixvomex.same.walk.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class HWNotificationOpenActivityTest {

    @Test
    public void inflatesItsLayoutThroughItsBindingAndLeavesOnPause() {
        ActivityController<HWNotificationOpenActivity> controller =
                Robolectric.buildActivity(HWNotificationOpenActivity.class).setup();
        HWNotificationOpenActivity activity = controller.get();
        LottieAnimationView guide = activity.findViewById(R.id.animationView);
        assertEquals(1, guide.getRepeatCount());

        controller.pause();
        assertTrue(activity.isFinishing());
    }

    /** Lottie plays only in a shown window, and Robolectric marks windows shown only with its native graphics. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void finishesWhenItsAnimationEnds() {
        HWNotificationOpenActivity activity = Robolectric.buildActivity(HWNotificationOpenActivity.class).setup().get();
        LottieAnimationView guide = activity.findViewById(R.id.animationView);
        // The layout's animation loads on Lottie's executor and plays by itself once loaded and shown
        StandInServer.Companion.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing();
        });
        assertEquals(1f, guide.getProgress(), 0f);
    }
}
