package com.ixvomex.same.walk;

import com.google.gson.annotations.SerializedName;

/**
 * One withdrawal in the history: its amount in cents, when it was made, and what it was.
 */
public class WithdrawItem {
    @SerializedName("amount")
    private long amount;

    @SerializedName("time")
    private String time;

    @SerializedName("title")
    private String title;

    public long getAmount() {
        return amount;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }
}
