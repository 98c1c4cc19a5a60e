package com.ixvomex.same.walk

/** A scheduled red packet: [type] says which dialog opens; [extra] is the seconds after which it opens itself. */
class ScheduledTaskEvent(val type: Int, val extra: Int)
