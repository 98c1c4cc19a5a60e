package com.ixvomex.same.walk;

/** A check that an ad rule runs when it is asked whether its scene may show. */
public interface Condition<T> {
    T call();
}
