package com.ixvomex.same.walk;

/**
 * A failed call to the app's server: the envelope's code (or the HTTP status) and its message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
