package com.ixvomex.same.walk;

/** A loaded channel ad with the id of the request that loaded it. */
public class AdInfoHolder {
    public final String reqId;

    public AdInfoHolder(String reqId) {
        this.reqId = reqId;
    }

    public String getReqId() {
        return reqId;
    }
}
