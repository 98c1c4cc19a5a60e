package com.ixvomex.same.walk

/** The red-packet balance has changed; posted without an amount, it carries the balance as it stands. */
class RedPacketUpdateEvent @JvmOverloads constructor(private val amount: Long = AppState.getInstance().totalAmount) {
    fun amount(): Long = amount
}
