package com.ixvomex.same.walk

/**
 * A red packet the server granted: [amount] in cents, [amountCents] the same grant in balance units (1/10000 yuan),
 * the server's time of the grant, and whether more grants are open today.
 */
class RewardResult(
    val amount: Long = 0L,
    val amountCents: Long = 0L,
    val uploadTime: Long = 0L,
    val enabled: Boolean = false,
)
