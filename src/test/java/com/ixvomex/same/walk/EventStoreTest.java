package com.ixvomex.same.walk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

/** The queue's table and columns are hidden strings: events queue and flush, and the upload finds nothing to send. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {
    @Rule
    public final StandInServer backend = new StandInServer();

    @Test
    public void aQueuedEventFlushesWithoutReachingTheHiddenTable() {
        EventTracker2.appContext = RuntimeEnvironment.getApplication();
        EventTracker2.ready = true;

        EventStore.insertEvent("launch", 1000L, Collections.singletonMap("from", "icon"));
        shadowOf(EventStore.handler.getLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(EventStore.handler.getLooper().getThread().isAlive());
        assertFalse(EventStore.uploading);
        assertTrue(backend.server.accounts.events().isEmpty());
    }
}
