package com.ixvomex.same.walk;

/**
 * Receives the outcome of a call to the app's server, on the main thread.
 */
public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(ApiException error);

    void onMessage(String message);
}
