package com.ixvomex.same.walk

class HomeTabEvent
