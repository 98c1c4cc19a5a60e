package com.ixvomex.same.walk

class ScheduledTaskEvent(val type: Int, val extra: String?)
