package com.ixvomex.same.walk

class RedPacketFlyAnimEndEvent
