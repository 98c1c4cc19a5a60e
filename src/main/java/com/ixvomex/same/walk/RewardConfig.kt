package com.ixvomex.same.walk

/** The sport reward's settings: [limitTime] is its countdown in seconds, -1 for none. */
class RewardConfig(@JvmField val limitTime: Int = -1) {
    companion object {
        /** The coins the user holds, which the reward screens show. */
        @JvmStatic
        fun getCoinAmount(): Long = CoinUtils.getCoinCount()
    }
}
