package com.ixvomex.same.walk;

/** The balance (1/10000 yuan) that AppState keeps; the screens ask for it under several names. */
public final class BalanceStore {
    private BalanceStore() {
    }

    public static long getBalance() {
        return AppState.getInstance().getTotalAmount();
    }

    public static long getCoins() {
        return getBalance();
    }

    public static long balance() {
        return getBalance();
    }
}
