package com.ixvomex.same.walk;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {

    @SerializedName("code")
    private int code;

    @SerializedName("messageInfo")
    private String messageInfo;

    @SerializedName("serverTime")
    private long serverTime;

    public int getCode() {
        return code;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

}
