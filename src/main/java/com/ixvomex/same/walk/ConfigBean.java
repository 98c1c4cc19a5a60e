package com.ixvomex.same.walk;

import com.google.gson.annotations.SerializedName;

/**
 * The remote config: the config id, and the one to use when it is empty.
 */
public class ConfigBean {
    @SerializedName("id")
    private String id;

    @SerializedName("fallbackId")
    private String fallbackId;

    public String getId() {
        return id;
    }

    public String getFallbackId() {
        return fallbackId;
    }
}
