package com.ixvomex.same.walk

class TotalChangedEvent(val value: Long)
