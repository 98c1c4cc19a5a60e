package com.kwad.components.ad.interstitial;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.kwad.components.ad.interstitial.c.DailyShowRecord;
import com.kwad.components.ad.interstitial.d.DailyPlayRecord;
import com.kwad.sdk.service.ServiceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interstitial counters count through storage, each in its own record. (The day pattern is hidden, so a new day is never told apart.) */
@RunWith(RobolectricTestRunner.class)
public class DailyRecordTest {
    @Test
    public void playsAndShowsAreCountedApart() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceProvider.init(app);
        assertEquals(0, DailyPlayRecord.getCount());
        DailyPlayRecord.recordPlay(app);
        DailyPlayRecord.recordPlay(app);
        DailyShowRecord.recordShow(app);
        assertEquals(2, DailyPlayRecord.getCount());
        assertEquals(1, DailyShowRecord.getShowCount());
    }
}
