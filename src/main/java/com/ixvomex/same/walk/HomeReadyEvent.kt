package com.ixvomex.same.walk

class HomeReadyEvent
