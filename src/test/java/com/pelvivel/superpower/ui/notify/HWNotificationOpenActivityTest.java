package com.pelvivel.superpower.ui.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvomex.same.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
}
