package com.ixvomex.same.walk

class SyncTimeEvent(val time: Long)
