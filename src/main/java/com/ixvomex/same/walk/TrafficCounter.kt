package com.ixvomex.same.walk

/** The amount the home-screen red-packet widget shows: the account's balance, in 1/10000 yuan. */
object TrafficCounter {
    @JvmStatic
    fun current(): Long = BalanceStore.getBalance()
}
