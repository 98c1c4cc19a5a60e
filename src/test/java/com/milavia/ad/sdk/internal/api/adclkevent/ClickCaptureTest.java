package com.milavia.ad.sdk.internal.api.adclkevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import com.milavia.ad.sdk.FunAdType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ClickCaptureTest {

    @Test
    public void touchesOnTheRewardAdScreenBecomeTheClickParams() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window.Callback original = activity.getWindow().getCallback();
        ResumeActivityCacheManager.getInstance().updateCurrentActivity(activity);
        AdClkInfoManager manager = AdClkInfoManager.getInstance();
        Object ad = new Object();
        FunAdType reward = new FunAdType(FunAdType.AdType.REWARD);

        manager.dealAdClkEventObserve(ad, reward);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Window.Callback capturing = activity.getWindow().getCallback();
        assertTrue(capturing instanceof CustomWindowCallback);

        long now = SystemClock.uptimeMillis();
        capturing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40f, 60f, 0));
        capturing.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, 42f, 61f, 0));
        ClickEventInfoBean touch = manager.clickEventInfoBean;
        assertEquals(40f, touch.actionDownX, 0f);
        assertEquals(60f, touch.actionDownY, 0f);
        assertEquals(42f, touch.actionUpX, 0f);
        assertEquals(61f, touch.actionUpY, 0f);

        Object[] params = manager.getClickParam("click", "extra");
        assertNotNull(params);
        assertTrue(params[1] instanceof JSONObject); // its keys are hidden strings, so they collapse into one
        assertNull(manager.clickEventInfoBean); // a touch is handed out once

        manager.releaseEventObserver(ad, reward);
        assertSame(original, activity.getWindow().getCallback());
    }
}
