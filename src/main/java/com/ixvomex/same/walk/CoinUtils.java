package com.ixvomex.same.walk;

public final class CoinUtils {
    private CoinUtils() {
    }

    /** The balance in coins (1/10000 yuan). */
    public static long getCoinCount() {
        return BalanceStore.getBalance();
    }
}
