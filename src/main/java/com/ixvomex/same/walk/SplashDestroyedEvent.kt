package com.ixvomex.same.walk

class SplashDestroyedEvent
