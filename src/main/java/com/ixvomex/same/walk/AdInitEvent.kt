package com.ixvomex.same.walk

class AdInitEvent
