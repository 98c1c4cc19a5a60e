package com.ixvomex.same.walk;

import java.util.Map;

/** An analytics event read back from EventStore's queue, waiting for upload. */
public class CachedEvent {
    public final long id;
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public CachedEvent(long id, String name, long timestamp, Map<String, Object> params) {
        this.id = id;
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }
}
