package com.ixvomex.same.walk

class AdLoadedEvent
