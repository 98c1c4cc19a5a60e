package com.ixvomex.same.walk;

/** The balance (1/10000 yuan) that AppState keeps. */
public final class BalanceStore {
    private BalanceStore() {
    }

    public static long getBalance() {
        return AppState.getInstance().getTotalAmount();
    }
}
