package com.ixvomex.same.walk

class RewardConfig {
    companion object {
        /** The coins the user holds, which the reward screens show. */
        @JvmStatic
        fun getCoinAmount(): Long = CoinUtils.getCoinCount()
    }
}
