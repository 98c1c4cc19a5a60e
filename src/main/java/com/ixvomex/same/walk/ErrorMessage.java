package com.ixvomex.same.walk;

import retrofit2.HttpException;

/**
 * Why a request failed: a code, a message for the user and a detail for the logs.
 */
public class ErrorMessage {
    private final int code;
    private final String message;
    private final String detail;

    public ErrorMessage(int code, String message, String detail) {
        this.code = code;
        this.message = message;
        this.detail = detail;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDetail() {
        return detail;
    }

    /** The error that a failed call to the app's server ended with. */
    public static ErrorMessage from(Throwable error) {
        if (error instanceof ApiException) {
            return new ErrorMessage(((ApiException) error).getCode(), error.getMessage(), error.toString());
        }
        int code = error instanceof HttpException ? ((HttpException) error).code() : -1;
        return new ErrorMessage(code, String.valueOf(error.getMessage()), error.toString());
    }
}
