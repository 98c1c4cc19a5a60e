package com.ixvomex.same.walk

class RedPacketUpdateEvent @JvmOverloads constructor(private val amount: Long = 0L) {
    fun amount(): Long = amount
}
