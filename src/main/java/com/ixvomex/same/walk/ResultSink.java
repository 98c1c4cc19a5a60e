package com.ixvomex.same.walk;

import androidx.annotation.NonNull;

/**
 * Where a request delivers its parsed body or its error.
 */
public interface ResultSink {
    void onSuccess(@NonNull Object obj);

    void onFailure(ErrorMessage error);
}
