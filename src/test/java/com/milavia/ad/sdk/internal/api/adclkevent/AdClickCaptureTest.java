package com.milavia.ad.sdk.internal.api.adclkevent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Window;

import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdConfig;
import com.milavia.ad.sdk.FunAdType;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A touch on a reward ad's activity window is recorded and handed out as the click params. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK's parts alone, without the app's start
public class AdClickCaptureTest {

    @Test
    public void touchOnTheAdWindowBecomesClickParams() throws Exception {
        FunAdSdk.init(new FunAdConfig.Builder(RuntimeEnvironment.getApplication()).build(), null,
                new FunAdSdk.SdkInitializeCallback() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onModulesInitComplete() {
                    }
                });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Window.Callback original = activity.getWindow().getCallback();
        Object ad = new Object();
        FunAdType reward = new FunAdType(FunAdType.AdType.REWARD);
        AdClkInfoManager manager = AdClkInfoManager.getInstance();

        manager.dealAdClkEventObserve(ad, reward);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.getWindow().getCallback() instanceof CustomWindowCallback);

        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, 34f, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        ClickEventInfoBean bean = manager.clickEventInfoBean;
        assertEquals(12f, bean.actionDownX, 0);

        Object[] params = manager.getClickParam("", "extra");
        assertTrue(params[1] instanceof JSONObject);
        assertEquals(34f, bean.actionUpY, 0); // the missing ACTION_UP is filled from the down
        assertTrue(bean.actionUpTs > 0);
        assertNull(manager.clickEventInfoBean);
        assertNull(manager.getClickParam("", "extra"));

        manager.releaseEventObserver(ad, reward);
        assertSame(original, activity.getWindow().getCallback());
    }
}
