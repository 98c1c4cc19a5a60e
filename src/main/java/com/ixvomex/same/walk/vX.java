package com.ixvomex.same.walk;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus under its short names: the default org.greenrobot EventBus, on which
 * cacheObject/releaseObject register the subscribers and every poster of the app posts.
 */
public final class vX {
    private static final vX DEFAULT = new vX(EventBus.getDefault());

    private final EventBus bus;

    private vX(EventBus bus) {
        this.bus = bus;
    }

    public static vX c() {
        return DEFAULT;
    }

    /** Whether the subscriber is registered. */
    public boolean j(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    /** Registers the subscriber. */
    public void p(Object subscriber) {
        bus.register(subscriber);
    }

    /** Unregisters the subscriber. */
    public void r(Object subscriber) {
        bus.unregister(subscriber);
    }

    /** Posts the event to its subscribers. */
    public void l(Object event) {
        bus.post(event);
    }
}
