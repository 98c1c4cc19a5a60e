package com.ixvomex.same.walk

/** The amount of the red packet being opened, which a RedPacketEvent carries to the pages that show it. */
object RedPacketEvents {
    @Volatile
    var payload: Long = 0L

    fun currentPayload(): Long = payload
}
