package com.ixvomex.same.walk

/** The home screen's name for [BalanceStore]. */
typealias WalletManager = BalanceStore

/** The price dialog's name for [BalanceStore]. */
typealias CoinManager = BalanceStore

/** The shake tab's name for [BalanceStore]. */
typealias RedPacketWallet = BalanceStore
