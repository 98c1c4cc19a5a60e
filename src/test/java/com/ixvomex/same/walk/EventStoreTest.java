package com.ixvomex.same.walk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelvivel.superpower.app.SuperPowerApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The app's events reach the data SDK's queue, and the daily flush reaches its upload. The queue's table and columns
 * are hidden strings: the events are not kept, and the upload finds nothing to send.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Rule
    public final StandInServer backend = new StandInServer();

    @Test
    public void anEventTheAppRecordsGoesToTheQueueAndTheDailyFlushAsksForTheUpload() {
        // The data SDK starts with the app's SDKs once the user has agreed (a fresh process: none started yet)
        EventTracker2.ready = false;
        SuperPowerApplication.sdkInitStarted.set(false);
        AppState.getInstance().setPrivacyAccepted(true);
        SuperPowerApplication.getInstance().initAfterAgreement();
        EventStore.ensureHandler();
        ShadowLooper queue = shadowOf(EventStore.handler.getLooper());

        queue.pause();
        queue.idleFor(Duration.ofSeconds(2));
        assertFalse(EventStore.handler.hasCallbacks(EventStore.flushTask));
        Analytics.INSTANCE.trackExceed(1, 0);
        assertTrue(EventStore.handler.hasCallbacks(EventStore.flushTask));
        queue.idleFor(Duration.ofSeconds(2));
        assertFalse(EventStore.handler.hasCallbacks(EventStore.flushTask));

        Analytics.flush();
        assertTrue(EventStore.handler.hasCallbacks(EventStore.flushTask));
        queue.unPause();
        queue.idle();

        assertTrue(EventStore.handler.getLooper().getThread().isAlive());
        assertFalse(EventStore.uploading);
        assertTrue(backend.server.accounts.events().isEmpty());
    }
}
