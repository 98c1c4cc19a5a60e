package com.pelvivel.superpower.http.bean;

import com.google.gson.annotations.SerializedName;
import com.ixvomex.same.walk.ApiResponse;

/**
 * The server's answer to the first-launch check: the envelope and its flags.
 */
public class UserExceedBean extends ApiResponse {
    @SerializedName("data")
    public Exceed data;
}
