package com.ixvomex.same.walk

class RedPacketFlyEvent(val type: Int)
