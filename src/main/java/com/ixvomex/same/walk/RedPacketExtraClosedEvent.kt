package com.ixvomex.same.walk

class RedPacketExtraClosedEvent
