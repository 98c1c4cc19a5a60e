package com.ixvomex.same.walk;

/**
 * Receives the outcome of a request. The sender calls {@link #onSuccess} or {@link #onFailure}; a receiver overrides
 * those, or the names that they hand on to ({@link #onResult}, {@link #onError}).
 */
public interface ResultHandler<T> {
    default void onSuccess(T data) {
        onResult(data);
    }

    default void onResult(T data) {
    }

    default void onFailure(ErrorMessage error) {
        onError(error);
    }

    default void onError(ErrorMessage error) {
    }

    default void onMessage(String message) {
    }

    default void onComplete(T data) {
    }

    default void onRawResponse(String body) {
    }
}
