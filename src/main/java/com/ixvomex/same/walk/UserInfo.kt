package com.ixvomex.same.walk

/**
 * The account the server keeps for this device: its name, balance (in 1/10000 yuan), id, and whether a new-user bonus
 * is still open (and since when).
 */
class UserInfo(
    val userName: String = "",
    val totalAmount: Long = 0L,
    val userId: Long = 0L,
    val hasBonus: Boolean = false,
    val bonusTime: Long = 0L,
)
