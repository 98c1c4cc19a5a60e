package com.ixvomex.same.walk

class StatusEvent(val success: Boolean, val message: String)
