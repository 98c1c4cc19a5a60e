package com.ixvomex.same.walk;

/**
 * Why an ad could not load or show: a code and a message.
 */
public class ResultStatus {
    public final int code;
    public final String message;

    public ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
