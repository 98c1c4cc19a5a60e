package com.pelvivel.superpower.http.checkin.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The check-in week: the amounts granted on the days checked so far, and the amounts each day of the week offers.
 */
public class CheckInInfoBean {
    @SerializedName("amountDailyReal")
    public List<Integer> amountDailyReal;

    @SerializedName("amountDailyFake")
    public List<Integer> amountDailyFake;
}
