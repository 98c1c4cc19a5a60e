package com.ixvomex.same.walk

class RedPacketEvent(val amount: Long)
