package com.ixvomex.same.walk

import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBusTest {
    class Subscriber {
        val received = ArrayList<Any>()

        @Subscribe
        fun onStepPermission(event: StepPermissionGrantEvent) {
            received.add(event)
        }

        @Subscribe
        fun onExitLogin(event: ExitLoginEvent) {
            received.add(event)
        }

        @Subscribe
        fun onReward(event: RewardEvent) {
            received.add(event)
        }
    }

    @Test
    fun everyNameOfTheBusReachesTheSubscribersOfVxAndTheJoinedEventsArrive() {
        val subscriber = Subscriber()
        vX.c().p(subscriber)
        assertTrue(vX.c().j(subscriber))

        // OrganHomeStepFragment posts PermissionGrantedEvent, StepService listens for StepPermissionGrantEvent;
        // SettingsActivity posts LogoutEvent, MainActivity closes on ExitLoginEvent.
        vX.c().l(PermissionGrantedEvent())
        EventHub.getDefault().post(LogoutEvent())
        EventBus.getDefault().post(RewardEvent())
        EventDispatcher.instance().send(RewardEvent())
        assertEquals(
            listOf(PermissionGrantedEvent::class, LogoutEvent::class, RewardEvent::class, RewardEvent::class),
            subscriber.received.map { it::class })

        vX.c().r(subscriber)
        assertFalse(vX.c().j(subscriber))
        AppEventBus.getDefault().post(RewardEvent())
        assertEquals(4, subscriber.received.size)
    }

    @Test
    fun trackedEventsQueueUntilFlushAndAppMilestonesWaitForTheFirstCallback() {
        forgetWaitingMilestones()
        EventTracker.flush()
        AppTracker.getInstance().markLaunched()
        val keys = ArrayList<String>()
        AppTracker.registerCallback { key, _ -> keys.add(key); EventTracker.trackEvent(key) }
        AppTracker.get().onSharkEnter()
        assertEquals(listOf("launched", "sharkEnter"), keys)

        Analytics.instance.trackExceed(1, 0)
        val events = EventTracker.flush()
        assertEquals(listOf("launched", "sharkEnter", ""), events.map { it.name })
        assertEquals(listOf(1, 0), events[2].params)
        assertTrue(EventTracker.flush().isEmpty())
    }
}
