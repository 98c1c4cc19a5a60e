package com.ixvomex.same.walk

class SyncEvent(val data: Any?)
