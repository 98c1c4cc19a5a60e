package com.ixvomex.same.walk;

/** A time window of the resident notification (NotifyScheduler): its id, how often a day it may show, and from/to. */
public class NotifyRule {
    public final int id;
    public final int limit;
    public final String startTime;
    public final String endTime;

    public NotifyRule(int id, int limit, String startTime, String endTime) {
        this.id = id;
        this.limit = limit;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
